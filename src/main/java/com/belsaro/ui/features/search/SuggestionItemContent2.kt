/*
 * Composable content that draws the bottom prompt card from the adapter's prompt title, button
 * text and click callback. When the masked changed flags match and the composer may skip, it jumps
 * to the group end and keeps the previous output. Otherwise it emits the card, and it brackets the
 * call with trace start and end only while a trace is running.
 */
package com.belsaro.ui.features.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.ui.components.card

internal class SuggestionItemContent2(private val adapter: SuggestionItemsAdapter) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x0b) != 0x02 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1166069020,
                    changed,
                    -1,
                    "com.belsaro.ui.features.search.SuggestionItemsAdapter.onBindViewHolder.<anonymous>.<anonymous> (SuggestionItemsAdapter.kt:85)",
                )
            }

            card(
                null,
                adapter.searchPromptTitle,
                adapter.searchPromptButtonText,
                adapter.onBottomPromptButtonClick,
                false,
                composer,
                0,
                17,
            )

            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
