package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FileStatus

/**
 * Refreshes the upload state
 * of the view model: pending
 * uploads, the form's documents,
 * whether more can be added and
 * the add button text.
 */
internal fun documentsStateObserver(fragment: FormFilesFragment): (Boolean) -> Unit = { _ ->
    val viewModel = fragment.viewModel.value
    viewModel.hasPendingUploads.value = viewModel.formUseCase.docUploadUseCase.getFileItems().any {
        // Both NotAvailable and Uploading count as pending. The Boolean argument is ignored and
        // everything is recomputed.
        it.second in listOf(FileStatus.NotAvailable, FileStatus.Uploading)
    }
    val documents = viewModel.formUseCase.formFields[viewModel.docType]?.files ?: emptyList()
    val maxDocuments = viewModel.formUseCase.filesListModel.maxItems
    val limitReached = maxDocuments != null && documents.size >= maxDocuments
    viewModel.canAddMoreDocuments.value = !limitReached
    viewModel.documents.value = documents.toList()
    viewModel.addDocumentButtonText.value = if (documents.isNotEmpty()) {
        // A null addAnotherTitle falls back to this default text.
        viewModel.formUseCase.filesListModel.addAnotherButtonTitle ?: "Add another document"
    } else {
        // With no documents, including a missing form key, the first-document title shows.
        viewModel.formUseCase.filesListModel.addFirstButtonTitle
    }
}
