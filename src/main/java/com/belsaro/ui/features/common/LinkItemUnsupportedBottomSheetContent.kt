/*
 * Shows the unsupported-item sheet through the shared BottomSheet; the same onClose handles the
 * close icon and is also passed on to the content.
 */
package com.belsaro.ui.features.common

import androidx.compose.runtime.Composable
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun LinkItemUnsupportedBottomSheet(state: LinkItemUnsupportedBottomSheetState, onClose: () -> Unit) =
    BottomSheet(
        controller = state,
        onCloseClick = onClose
    ) {
        LinkItemUnsupportedBottomSheetContent(state, onClose)
    }
