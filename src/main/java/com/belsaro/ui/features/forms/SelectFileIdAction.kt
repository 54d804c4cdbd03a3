package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.RemoteFileId

class SelectFileIdAction(
    val viewModel: DocUploadViewModel
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.deleteBottomSheetState
        // Records which uploaded file the delete sheet targets, then hides the sheet.
        state.fileId = RemoteFileId(viewModel.uploadItem.id)
        state.setVisible(false)
    }
}
