package com.belsaro.ui.components.animatedsearch

class ItemLookup(
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read, but no content type is given for it.
        items[index]
        // Always returns null; an index outside items throws before this line is reached.
        return null
    }
}
