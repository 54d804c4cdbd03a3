package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.lazy.itemsIndexed
import com.belsaro.ui.features.search.AccountItem

/**
 * Adds the partner rows of a search to the list, with the action item ("can't find") placed
 * before or after them. Rows and action item fade with the list.
 */
fun AnimatedSearchListScope.searchResultItems(
    items: List<AccountItem>,
    onItemClick: (AccountItem) -> Unit,
    actionItemText: String,
    onActionItemClick: () -> Unit,
    showActionItem: Boolean = true,
    actionItemOnTop: Boolean = false
) {
    if (showActionItem && actionItemOnTop) {
        lazyListScope.item(key = actionItemText, content = ItemWrapperContent(this) { LinkItemContent(actionItemText, onActionItemClick)(this) })
    }
    val row = LinkItemsIndexedContent(items, showActionItem && !actionItemOnTop, false, true, onItemClick)
    lazyListScope.itemsIndexed(items, key = { _, item -> item.dataPartner.id }) { index, item ->
        ItemWrapperContent(this@searchResultItems) { row(index, item) }(this)
    }
    if (showActionItem && !actionItemOnTop) {
        lazyListScope.item(key = actionItemText, content = ItemWrapperContent(this) { LinkItemContent(actionItemText, onActionItemClick)(this) })
    }
}
