/*
 * Composable content that draws one ListItemAction row, taking its title and click handler from
 * the given SearchResultsAdapter. It emits the row unless the changed flags report no change and
 * the composer is skipping, in which case it skips to the group end; trace events bracket the row
 * only while tracing is active.
 */
package com.belsaro.ui.features.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.ui.components.listitem.ListItemAction

internal class CantFindLinkItemContent(private val promptContent: SearchResultsAdapter) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // composer is dereferenced only when the masked flags equal 0b0010, because the or
        // short-circuits; a null composer fails at that point.
        if (changed and 0b1011 != 0b0010 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1492973929,
                    changed,
                    -1,
                    "com.belsaro.ui.features.search.SearchAdapter.onBindCantFindLinkItemViewHolder.<anonymous> (SearchAdapter.kt:61)"
                )
            }
            ListItemAction(
                title = promptContent.cantFindLinkItemTitle,
                onClick = promptContent.onCantFindLinkItemClicked
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
