package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.RemoteFileId

/**
 * Removes the document, clears consent when the navigation arguments ask for it,
 * then runs one of the two follow-up actions.
 */
internal class DeleteDocumentAction(
    private val viewModel: DocUploadViewModel,
    onSuccess: () -> Unit,
    onFailure: () -> Unit
) : () -> Unit {
    private val onSuccess = onSuccess
    private val onFailure = onFailure

    override fun invoke() {
        with(viewModel.docUploadUseCase) {
            val documentId = viewModel.uploadItem.id
            val clearConsent = viewModel.navArgs.selected
            // The removal call comes first, and the consent flag is cleared after it whatever
            // removeFile does.
            removeFile(RemoteFileId(documentId))
            if (clearConsent) appState.isRefreshing = false
            // The branch depends only on fromDeepLink, not on the outcome of removeFile.
            if(viewModel.fromDeepLink) onSuccess()
            else onFailure()
        }
    }
}
