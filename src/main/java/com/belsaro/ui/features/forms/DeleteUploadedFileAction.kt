/*
 * A suspending action that reads the delete sheet's fileId at call time and passes it to the
 * upload use case's removeFile.
 */
package com.belsaro.ui.features.forms

internal class DeleteUploadedFileAction(private val viewModel: FormViewModel2) : suspend () -> Unit {
    override suspend fun invoke() {
        val fileId = viewModel.formsDeleteDocumentBottomSheetState.fileId
        viewModel.formUseCase.docUploadUseCase.removeFile(fileId)
    }
}
