/*
 * Builds a composable lambda that renders LinkItemConnectingHeader with the given loader phase and
 * data partner badge drawable.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.compose.runtime.Composable
import com.belsaro.ui.model.LoaderAnimationPhase

internal fun headerPhaseContent(
    phase: LoaderAnimationPhase,
    badgeResId: Int
): @Composable () -> Unit = {
    LinkItemConnectingHeader(
        loadingPhase = phase,
        dataPartnerLogoDrawable = badgeResId
    )
}
