/*
 * Composable content for one search result row. It renders a ListItem from the holder's item data,
 * passing the negated selected flag and an ItemSelectAction that routes clicks to the adapter
 * together with this holder.
 */
package com.belsaro.ui.features.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.ui.components.listitem.ListItem

internal class SearchListItemContent(
    private val holder: ResultItem,
    private val selected: Boolean,
    private val clickHandler: SearchResultsAdapter,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when the composer allows skipping and the change bits show nothing
        // new for this group.
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace markers are emitted only while a trace is in progress.
            if (isTraceInProgress()) {
                traceEventStart(1710248384, changed, -1, "com.belsaro.ui.features.search.SearchAdapter.onBindListItemViewHolder.<anonymous> (SearchAdapter.kt:74)")
            }
            ListItem(
                null,
                holder.item.dataPartner,
                holder.item.connectedItemStatus,
                false,
                !selected,
                ItemSelectAction(clickHandler, holder),
                composer,
                64,
                9
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
