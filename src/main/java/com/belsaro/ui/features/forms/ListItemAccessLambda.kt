package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.CategorizedFile

// Content type for the list item at the given index; always null.
internal class ListItemAccessLambda(
    private val items: List<CategorizedFile>,
) : (Int) -> Any? {
    override fun invoke(key: Int): Any? {
        // Indexing still throws for an out-of-range key, even though the value is discarded.
        items[key]
        return null
    }
}
