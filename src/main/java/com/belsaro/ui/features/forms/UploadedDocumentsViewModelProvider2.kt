/*
 * Creates a DocUploadLauncher per call from the fragment and an UploadPickerFileReference over its
 * viewModel.
 */
package com.belsaro.ui.features.forms

internal class UploadedDocumentsViewModelProvider2(private val fragment: UploadedDocumentsListFragment) :
    Function0<DocUploadLauncher> {
    override fun invoke(): DocUploadLauncher =
        DocUploadLauncher(fragment, UploadPickerFileReference(fragment.viewModel))
}
