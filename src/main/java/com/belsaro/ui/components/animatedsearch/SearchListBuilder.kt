/*
 * Extension functions add content to the lazy list wrapped by AnimatedSearchListScope. searchItems
 * places the result rows, with an optional action row before or after them.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable

/**
 * Add a single item to a list.
 */
fun AnimatedSearchListScope.item(key: Any?, itemContent: @Composable AnimatedSearchListScope.() -> Unit) {
    lazyListScope.item(key = key) {
        itemContent(this@item)
    }
}

/**
 * Add the search result items to a list, with an optional action item placed before or after them.
 */
fun AnimatedSearchListScope.searchItems(
    items: List<String>,
    showDividers: Boolean = true,
    onItemClick: (String) -> Unit,
    actionItemText: String,
    onActionItemClick: () -> Unit,
    showActionItem: Boolean = true,
    actionItemOnTop: Boolean = false
) {
    if (showActionItem && actionItemOnTop) {
        item(key = actionItemText) {
            SearchActionItem(text = actionItemText, onClick = onActionItemClick)
        }
    }
    // Every row gets a divider except the last one, unless the action row follows below. For
    // example, with rows [a, b] and the action on top, b has no divider. An empty list never
    // reaches items.last().
    val itemContent: @Composable AnimatedSearchListScope.(String) -> Unit = { item ->
        SearchResultItem(
            text = item,
            showDivider = showDividers && (item != items.last() || (showActionItem && !actionItemOnTop)),
            onClick = { onItemClick(item) }
        )
    }
    // Each string is its own key, so the items must be distinct, and actionItemText must differ
    // from all of them.
    lazyListScope.items(items = items, key = { it }) { item ->
        itemContent(this@searchItems, item)
    }
    if (showActionItem && !actionItemOnTop) {
        item(key = actionItemText) {
            SearchActionItem(text = actionItemText, onClick = onActionItemClick)
        }
    }
}
