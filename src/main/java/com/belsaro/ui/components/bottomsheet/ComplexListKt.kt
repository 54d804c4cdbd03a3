/*
 * Renders a generic list inside a column as a lazily composed, scrollable list, with dividers
 * driven by one remembered scroll state. A divider is drawn above the list once it is scrolled
 * away from the top, and below it while more items remain further down.
 */
package com.belsaro.ui.components.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belsaro.ui.components.Divider

@Composable
fun <T> ColumnScope.ComplexList(
    items: List<T>,
    itemContent: @Composable (T) -> Unit,
) {
    val listState = rememberLazyListState()

    // canScrollBackward is read during composition, so the divider appears and disappears as the
    // user scrolls.
    if (listState.canScrollBackward) {
        Divider(enabled = true)
    }

    // weight(1f, false) lets the list take at most the space left in the column without forcing it
    // to fill that space, and the 48dp bottom padding adds room after the last item.
    LazyColumn(
        modifier = Modifier.weight(1f, false),
        state = listState,
        contentPadding = PaddingValues(bottom = 48.dp),
    ) {
        items(items) { item ->
            itemContent(item)
        }
    }

    if (listState.canScrollForward) {
        Divider(enabled = true)
    }
}
