/*
 * Draws the search screen's title from the session response's search input placeholder.
 */
package com.belsaro.ui.features.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.belsaro.LinkSession
import com.belsaro.ui.components.ShrinkingTitle
import androidx.compose.ui.text.style.TextOverflow
import com.belsaro.ui.theme.titleMedium

internal class SearchTitleContent(
    private val fragment: SearchFragment
) {
    @Composable
    operator fun invoke() {
        // With no placeholder in the response, the title is an empty string.
        val session = fragment.sessionState
        val text = session.responseData?.body?.searchInputPlaceholder
            ?: ""
        // The title is centered, starts from a 28 sp style, has a 20 sp minimum font size, and
        // uses ellipsis overflow.
        ShrinkingTitle(
            title = text,
            style = titleMedium.copy(fontSize = 28.sp, textAlign = TextAlign.Center),
            minFontSize = 20.sp,
            overflow = TextOverflow.Ellipsis
        )
    }
}
