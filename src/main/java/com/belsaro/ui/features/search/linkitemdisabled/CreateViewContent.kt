/*
 * Shows the unsupported-item bottom sheet on a full-screen layout. When composed, it refreshes the
 * state and tracks the item with its resolved title and subtitle. The sheet's text and details
 * come from the state's flows, and its action opens document upload.
 */
package com.belsaro.ui.features.search.linkitemdisabled

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.belsaro.ui.components.BottomSheetContent
import com.belsaro.ui.components.FullScreenContent
import com.belsaro.ui.components.Screen
import com.belsaro.ui.features.common.LinkItemUnsupportedBottomSheetContent
import com.belsaro.ui.utils.FragmentUtils.navigateToDocUpload

@Composable
internal fun LinkItemUnsupportedFragment.CreateViewContent() {
    // Keyed on state, so the refresh and tracking run once per state instance, not on every
    // recomposition.
    LaunchedEffect(state) {
        state.refreshState()
        state.trackUnsupportedItem(
            title = state.titleFlow.value.resolve(requireContext()),
            subtitle = state.subtitleFlow.value.resolve(requireContext()),
        )
    }

    Screen({}) {
        FullScreenContent {
            // Collected as state, so each new title, subtitle or details value recomposes the
            // sheet.
            val title = state.titleFlow.collectAsState().value.formatString()
            val subtitle = state.subtitleFlow.collectAsState().value.formatString()
            val itemDetails = state.itemDetailsFlow.collectAsState().value

            BottomSheetContent(
                visible = true,
                title = title,
                subtitle = subtitle,
                value = itemDetails,
            ) {
                LinkItemUnsupportedBottomSheetContent(
                    state = state,
                ) {
                    navigateToDocUpload(false)
                }
            }
        }
    }
}
