package com.belsaro.ui.features.forms

import kotlinx.coroutines.CoroutineScope

internal class ProcessPickedUriAction(private val viewModel: FormViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Screen tracking runs on every call, even when no uri is pending.
        viewModel.trackDocUpload()
        // Take the pending uri and clear it so it is handled only once.
        val uri = viewModel.navArgs.uri
        viewModel.navArgs.uri = null
        if (uri != null) {
            // Uses the local copy, because navArgs.uri has already been cleared.
            viewModel.executeAction { UploadPathCoroutine(viewModel, uri) }
        }
    }
}
