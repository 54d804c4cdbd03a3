/*
 * Composable lambda that renders DocUploadAdditionalDetailsContent with the banner flag, title,
 * subtitle, their click handlers and the retry action it captured when built.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class DocumentFormsContent(
    private val showBanner: Boolean,
    private val title: kotlin.String,
    private val onTitleClick: kotlin.Function1<kotlin.String, kotlin.Unit>,
    private val subtitle: kotlin.String,
    private val onSubtitleClick: kotlin.Function1<kotlin.String, kotlin.Unit>,
    private val onRetry: kotlin.Function0<kotlin.Unit>,
    private val changedFlags: kotlin.Int
) : kotlin.Function2<androidx.compose.runtime.Composer, kotlin.Int, kotlin.Unit> {
    override fun invoke(
        composer: Composer,
        changed: kotlin.Int
    ) {
        // The incoming changed argument is ignored in favour of the captured changedFlags. Its
        // lowest bit is set, which Compose reads as a request to run the call again rather than
        // skip it.
        com.belsaro.ui.features.forms.DocUploadAdditionalDetailsContent(
            showBanner,
            title,
            onTitleClick,
            subtitle,
            onSubtitleClick,
            onRetry,
            composer,
            updateChangedFlags(changedFlags or 1))
    }
}
