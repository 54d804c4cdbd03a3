package com.belsaro.ui.features.forms

import com.belsaro.ui.components.bottomsheet.BottomSheetState
import com.belsaro.ui.features.forms.model.RemoteFileId

internal class SelectFileIdAction(
    val viewModel: DocUploadViewModel
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.deleteBottomSheetState
        // Records which uploaded file the delete sheet targets, then shows the sheet.
        state.fileId = RemoteFileId(viewModel.uploadItem.id)
        state.state.value = BottomSheetState.VISIBLE
    }
}
