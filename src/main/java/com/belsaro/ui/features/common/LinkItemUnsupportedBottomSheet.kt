/*
 * Renders the unsupported item bottom sheet from the flows in its state holder. The title and
 * subtitle are collected and formatted, the item icon details are passed through, and the body may
 * hold an upload button. Because the flows are collected as Compose state, each value set by
 * refreshState recomposes the sheet with the new texts and icon.
 */
package com.belsaro.ui.features.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun LinkItemUnsupportedBottomSheet(
    state: LinkItemUnsupportedBottomSheetState,
    trackOriginScreen: () -> Unit,
    onUploadDocumentsClick: () -> Unit
) {
    // Collecting here subscribes this composable, so a new title emission triggers recomposition.
    val title = state.titleFlow.collectAsState().value.formatString()

    val subtitle = state.subtitleFlow.collectAsState().value.formatString()

    // ItemCallbackAction receives the same formatted title and subtitle that the sheet displays.
    BottomSheet(
        state,
        title,
        subtitle,
        state.itemDetailsFlow.collectAsState().value,
        trackBottomSheet = ItemCallbackAction(
            state,
            title,
            subtitle
        ),
        trackOriginScreen = trackOriginScreen
    ) {
        LinkItemUnsupportedBottomSheetContent(
            state,
            onUploadDocumentsClick
        )
    }
}

@Composable
internal fun LinkItemUnsupportedBottomSheetContent(
    state: LinkItemUnsupportedBottomSheetState,
    onUploadDocumentsClick: () -> Unit
) {
    // The upload button is only offered when the document upload flow is enabled
    if (state.isDocumentUploadFlow) {
        // UploadDocumentsClickHandler dismisses the sheet, tracks the click and then calls
        // onUploadDocumentsClick, in that order.
        Button(
            modifier = Modifier.fillMaxWidth(),
            text = state.uploadDocumentsTitle,
            size = ButtonSize.Large,
            type = ButtonType.tertiary,
            onClick = UploadDocumentsClickHandler(
                state,
                onUploadDocumentsClick
            )
        )
    }
}
