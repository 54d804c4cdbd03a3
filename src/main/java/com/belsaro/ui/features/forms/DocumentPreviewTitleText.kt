/*
 * Renders the captured string on a single unwrapped line in the primary text colour and
 * labelMedium style, cut with an ellipsis when it does not fit.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable

/**
 * The title text of the preview's top bar.
 */
class DocumentPreviewTitleText(private val text: kotlin.String) : @Composable () -> kotlin.Unit {
    @Composable
    override fun invoke() {
        androidx.compose.material3.Text(
            text,
            color = com.belsaro.ui.theme.ThemeColors.textPrimary,
            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = com.belsaro.ui.theme.labelMedium)
    }
}
