/*
 * Renders the issue bottom sheet from the view model's title, subtitle and button flows, each
 * collected as Compose state so a new emission recomposes the sheet with fresh text.
 */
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
    // The subtitle is formatted once into a local so the sheet and the dismiss action receive the
    // same value.
    val subtitle = state.subtitleFlow.collectAsState().value.formatString()
    BottomSheet(
        state = state,
        title = state.titleFlow.collectAsState().value.formatString(),
        subtitle = subtitle,
        tag = DrawableResources.ddsIssueIcon,
        actionText = state.buttonFlow.collectAsState().value.formatString(),
        onDismiss = LinkErrorAction(
            presenter = state,
            subtitle = subtitle
        ),
        trackBottomSheet = {},
        trackOriginScreen = trackOriginScreen
    )
}
