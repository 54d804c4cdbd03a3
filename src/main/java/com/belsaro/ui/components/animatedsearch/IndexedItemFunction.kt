/*
 * Reads the item at index and returns mapper called with both the index and that item.
 */
package com.belsaro.ui.components.animatedsearch

internal class IndexedItemFunction(
    private val mapper: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(index, item)
    }
}
