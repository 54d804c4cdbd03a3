package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.ui.features.forms.model.FormFile

// Parts of FormFilesScreen in source form. FormsFileSourcePickerBottomSheet.kt is the sheet's
// compiled form (composer and changed flags), with FileSourcePickerSheetContent as its column.

/**
 * The file-source sheet: one button per source (camera, document, photo). Shown, it tracks the
 * source screen; a picked source goes to onSourcePick after DocumentActionHandler dismisses it.
 */
@Composable
internal fun FormsFileSourcePickerBottomSheet(
    state: DocUploadCancelBottomSheet,
    onSourcePick: (AttachmentSource) -> Unit,
    trackOriginScreen: () -> Unit,
) {
    BottomSheet(
        state = state,
        title = stringResource(BelsaroStringIds.fileSourcePickerTitle),
        actionText = null,
        isDismissible = false,
        trackBottomSheet = state.TrackBottomSheetFunction(),
        trackOriginScreen = trackOriginScreen,
    ) {
        FileSourcePickerSheetContent(state, onSourcePick)(this)
    }
}

/** One file of the field: its name, status (or details), and retry/delete as DocumentUploadItem offers them. */
@Composable
internal fun FileListItemView(
    item: FormFile,
    onItemClick: (FormFile) -> Unit,
    onFileRemove: (FormFile) -> Unit,
    onFileUploadRetry: (FormFile) -> Unit,
) {
    DocumentUploadItem(
        title = item.name,
        subtitle = item.details,
        status = item.status,
        onClick = { onItemClick(item) },
        onRetry = { onFileUploadRetry(item) },
        onDelete = { onFileRemove(item) },
    )
}
