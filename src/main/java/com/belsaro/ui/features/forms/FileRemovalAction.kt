/*
 * Function reference to FormFilesViewModel.onRemoveClickInBottomSheet; calling it removes, through
 * docUploadUseCase, the file whose id the delete-document sheet state holds, and it throws if the
 * receiver is not a FormFilesViewModel.
 */
package com.belsaro.ui.features.forms

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FileRemovalAction(receiver: Any?) : FunctionReferenceImpl(0, receiver, FormFilesViewModel::class.java, "onRemoveClickInBottomSheet", "onRemoveClickInBottomSheet()V", 0), Function0<Any?> {
    override fun invoke() {
        val viewModel = receiver as FormFilesViewModel
        viewModel.docUploadUseCase.removeFile(viewModel.formsDeleteDocumentBottomSheetState.fileId)
    }
}
