package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer

/**
 * The changed value is not used.
 */
class DocumentPreviewTitleText(private val text: kotlin.String) : kotlin.Function2<androidx.compose.runtime.Composer, kotlin.Int, kotlin.Unit> {
    override fun invoke(
        composer: Composer,
        changed: kotlin.Int
    ) {
        // Always one line, with overflow cut off by an ellipsis.
        androidx.compose.material3.Text(
            text,
            color = com.belsaro.ui.theme.ThemeColors.textPrimary,
            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = com.belsaro.ui.theme.Typography.labelMedium)
    }
}
