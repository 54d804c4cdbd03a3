/*
 * Handles an action on a form file by either cancelling an upload that is in progress or asking
 * the user to confirm deletion.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.components.bottomsheet.BottomSheetState
import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.features.forms.model.FormFile

internal class FormFileUploadLambda(private val viewModel: FormViewModel2, private val fileState: FormFile) :
    suspend () -> Unit {
    override suspend fun invoke() {
        // An uploading file is removed at once; for any other status the file ID is stored and
        // then the delete sheet is made visible.
        if (fileState.status==FileStatus.Uploading) {
            viewModel.formUseCase.docUploadUseCase.removeFile(fileState.fileId)
        } else {
            viewModel.formsDeleteDocumentBottomSheetState.fileId = fileState.fileId
            viewModel.formsDeleteDocumentBottomSheetState.state.value = BottomSheetState.VISIBLE
        }
    }
}
