/*
 * Handles a delete request for a form file. A file still uploading is removed through the upload
 * use case, and any other file opens the delete-confirmation bottom sheet.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.features.forms.model.FormFile

internal class FileUploadCallback(private val viewModel: FormFilesViewModel) : (FormFile) -> Unit {
    override fun invoke(file: FormFile) {
        if (file.status == FileStatus.Uploading) {
            viewModel.docUploadUseCase.removeFile(file.fileId)
        } else {
            // fileId is set before the sheet is made visible, so the sheet already holds the
            // target file when it appears.
            viewModel.formsDeleteDocumentBottomSheetState.apply {
                fileId = file.fileId
                state.value = com.belsaro.ui.components.bottomsheet.BottomSheetState.VISIBLE
            }
        }
    }
}
