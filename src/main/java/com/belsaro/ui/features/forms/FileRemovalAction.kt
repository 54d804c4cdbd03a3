package com.belsaro.ui.features.forms

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver must be a FormFilesViewModel. Invoke removes the file whose id is in args.fileId.
 */
class FileRemovalAction(receiver: Any?) : FunctionReferenceImpl(0, receiver, FormFilesViewModel::class.java, "onRemoveClickInBottomSheet", "onRemoveClickInBottomSheet()V", 0), Function0<Unit> {
    override fun invoke() {
        val viewModel = receiver as FormFilesViewModel
        viewModel.removeFileUseCase.remove(viewModel.args.fileId)
    }
}
