package com.belsaro.ui.features.search.linkitemdisabled

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.belsaro.ui.features.search.linkitemdisabled.BottomSheetContent
import com.belsaro.ui.components.FullScreenContent
import com.belsaro.ui.components.Screen
import com.belsaro.ui.features.common.LinkItemUnsupportedBottomSheetContent
import com.belsaro.ui.utils.navigateToDocUpload

@Composable
internal fun LinkItemUnsupportedFragment.CreateViewContent() {
    // Keyed on the state object, so the refresh and tracking run once per state instance, not on
    // every recomposition.
    LaunchedEffect(LinkItemUnsupportedFragment.stateOf(this@CreateViewContent)) {
        LinkItemUnsupportedFragment.stateOf(this@CreateViewContent).refreshState()
        // Runs after refreshState and reads the flows' current values once, so tracking records a
        // snapshot rather than later updates.
        LinkItemUnsupportedFragment.stateOf(this@CreateViewContent).trackUnsupportedItem(
            itemName = LinkItemUnsupportedFragment.stateOf(this@CreateViewContent).titleFlow.value.resolve(requireContext()),
            platform = LinkItemUnsupportedFragment.stateOf(this@CreateViewContent).subtitleFlow.value.resolve(requireContext()),
        )
    }

    Screen({}) {
        FullScreenContent {
            // Collecting as state makes the sheet recompose whenever these flows emit.
            val title = LinkItemUnsupportedFragment.stateOf(this@CreateViewContent).titleFlow.collectAsState().value.resolveComposable()
            val subtitle = LinkItemUnsupportedFragment.stateOf(this@CreateViewContent).subtitleFlow.collectAsState().value.resolveComposable()
            val itemDetails = LinkItemUnsupportedFragment.stateOf(this@CreateViewContent).itemDetailsFlow.collectAsState().value

            BottomSheetContent(
                title = title,
                subtitle = subtitle,
                itemDetails = itemDetails,
            ) {
                LinkItemUnsupportedBottomSheetContent(
                    itemActionsModel = LinkItemUnsupportedFragment.stateOf(this@CreateViewContent),
                ) {
                    navigateToDocUpload()
                }
            }
        }
    }
}
