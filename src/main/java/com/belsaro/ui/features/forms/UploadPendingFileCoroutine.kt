package com.belsaro.ui.features.forms

internal fun UploadPendingFileCoroutine(viewModel: FormFilesViewModel) {
    // Tracking always runs. Without a picker id the pending uri stays untouched.
    viewModel.trackScreen()
    viewModel.pickerState?.id?.let { id ->
        // The pending file is consumed once, whether or not it is present
        val path = viewModel.navArgs.uri
        viewModel.navArgs.uri = null
        if (path != null)
            viewModel.docUploadUseCase.addFile(id, path, viewModel.navArgs.dismissed)
    }
}
