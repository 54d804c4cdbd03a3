package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.belsaro.BelsaroStringIds
import com.belsaro.R
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.Screen
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.ui.utils.BackHandler

// The uploaded-document preview in source form. showPreviewScreen and renderPreview
// (UploadedDocumentPreviewScreenKt.kt) with their restart lambdas (UploadedDocumentPreviewContent,
// UploadedDocumentPreviewContent2, FormsFileSourcePickerWrapper) and the sheet's column content
// (DeleteDocumentSheetContent) are its compiled form.

/**
 * The document with its title, a delete icon that opens the delete sheet, and back. Deleting
 * goes on to the "documents deleted" screen or back, as DeleteDocumentAction decides.
 */
@Composable
internal fun UploadedDocumentPreviewScreen(
    viewModel: DocUploadViewModel,
    onNavigateToRemovalSuccess: () -> Unit,
    onOneScreenBack: () -> Unit,
) {
    BackHandler(onOneScreenBack)
    FormsDeleteDocumentBottomSheet(
        viewModel.deleteBottomSheetState,
        DeleteDocumentAction(viewModel, onNavigateToRemovalSuccess, onOneScreenBack),
    )
    LaunchedEffect(viewModel) { TrackUploadedPreviewEvent(viewModel)(this) }
    val loading = viewModel.loading.collectAsState().value
    val file = viewModel.result.collectAsState().value
    val onDocRemove = SelectFileIdAction(viewModel)
    Screen(topBar = { PreviewScreenContent(viewModel.uploadItem.title, onDocRemove) }) {
        Box {
            with(
                UploadedDocumentPreviewContent3(
                    file, viewModel.imageUrl, viewModel.authToken, ImageLoadingCompletionFunction(viewModel), loading
                )
            ) { Content() }
        }
    }
}

/** The delete sheet: one text button that dismisses the sheet, then deletes. */
@Composable
internal fun FormsDeleteDocumentBottomSheet(state: DocUploadBottomSheet, onDeleteClick: () -> Unit) {
    BottomSheet(
        state = state,
        title = stringResource(R.string.deleteConfirmTitle),
        actionText = null,
        trackBottomSheet = {},
        trackOriginScreen = {},
    ) {
        Button(
            text = stringResource(BelsaroStringIds.deleteDocumentButton),
            size = ButtonSize.Large,
            type = ButtonType.text,
            onClick = ActionThenCallback(state, onDeleteClick),
        )
    }
}
