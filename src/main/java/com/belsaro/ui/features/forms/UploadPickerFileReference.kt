package com.belsaro.ui.features.forms

/**
 * What the uploaded-documents list's launcher runs once a picked file is confirmed: the file
 * waiting in the navigation arguments is uploaded under the chosen document type.
 */
internal class UploadPickerFileReference(private val viewModel: FormFilesViewModel) : () -> Unit {
    override fun invoke() {
        UploadPendingFileCoroutine(viewModel)
    }
}
