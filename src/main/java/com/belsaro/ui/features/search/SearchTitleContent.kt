package com.belsaro.ui.features.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.belsaro.LinkSession
import com.belsaro.ui.components.ShrinkingTitle
import com.belsaro.ui.theme.Typography

internal class SearchTitleContent(
    private val fragment: SearchFragment
) {
    @Composable
    operator fun invoke() {
        // sessionState must hold a LinkSession. With no placeholder in the response, the title is
        // an empty string.
        val session = fragment.sessionState.value as LinkSession
        val text = session.responseData?.body?.searchInputPlaceholder
            ?: ""
        ShrinkingTitle(
            title = text,
            style = Typography.titleMedium,
            fontSize = 28.sp,
            textAlign = TextAlign.Center
        )
    }
}
