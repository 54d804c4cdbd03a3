package com.belsaro.ui.features.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.belsaro.DrawableResources
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun DdsIssueBottomSheet(
    state: SearchIssueViewModel,
    trackOriginScreen: () -> Unit
) {
    // Resolved once and shared, so the sheet and the error action see the same subtitle.
    val subtitle = state.subtitleFlow.collectAsState().value.resolveComposable()
    BottomSheet(
        state = state,
        title = state.titleFlow.collectAsState().value.resolveComposable(),
        subtitle = subtitle,
        iconRes = DrawableResources.ddsIssueIcon,
        primaryButtonText = state.buttonFlow.collectAsState().value.resolveComposable(),
        trackOriginScreen = trackOriginScreen,
        onPrimaryButtonClicked = LinkErrorAction(
            viewModel = state,
            subtitle = subtitle
        )
    )
}
