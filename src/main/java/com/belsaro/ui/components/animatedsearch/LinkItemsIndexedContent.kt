/*
 * Builds the row lambda for an indexed list of AccountItem results, showing each item's partner
 * data and status in a ListItem that passes that item to onItemClick.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belsaro.ui.components.listitem.ListItem
import com.belsaro.ui.features.search.AccountItem

/**
 * With three items, rows 0 and 1 always get hasNext; row 2 gets it only when hasMoreResults is
 * true and isSearching false.
 */
fun LinkItemsIndexedContent(
    items: kotlin.collections.List<com.belsaro.ui.features.search.AccountItem>, 
    hasMoreResults: Boolean, 
    isSearching: Boolean, 
    isHighlighted: Boolean, 
    onItemClick: Function1<com.belsaro.ui.features.search.AccountItem, kotlin.Unit>
): @Composable LazyItemScope.(Int, AccountItem) -> kotlin.Unit = { index, item ->
    val data = item.dataPartner
    val status = item.connectedItemStatus
    // Another row follows unless this is the last item and no action item comes after it.
    val hasNext: Boolean = index != items.lastIndex || (hasMoreResults && !isSearching)
    ListItem(Modifier, data, status, isHighlighted, hasNext, { onItemClick(item) })
}
