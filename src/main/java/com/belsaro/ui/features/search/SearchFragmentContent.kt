/*
 * Composable content for the search fragment that shows the link-item navigation bottom sheets. It
 * passes the fragment, the bottom sheet state held by the fragment's item view model, and a
 * screen-tracking callback bound to the fragment. The sheets are emitted unless the changed flags
 * and the composer both allow skipping, and trace events bracket the call only while tracing is
 * on.
 */
package com.belsaro.ui.features.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.ui.features.common.LinkItemNavBottomSheets

internal class SearchFragmentContent(private val fragment: SearchFragment) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        if (changed and 0b1011 != 0b0010 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -941498454,
                    changed,
                    -1,
                    "com.belsaro.ui.features.search.SearchFragment.onViewCreated.<anonymous>.<anonymous> (SearchFragment.kt:143)"
                )
            }
            // Each call builds a new SearchFragmentTrackScreenRef, bound to the same fragment.
            LinkItemNavBottomSheets(
                fragment,
                fragment.itemViewModel.value.linkItemNavBottomSheetsState,
                onTrackScreen = SearchFragmentTrackScreenRef(fragment)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
