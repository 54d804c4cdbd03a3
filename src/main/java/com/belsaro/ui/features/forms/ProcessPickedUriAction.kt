package com.belsaro.ui.features.forms

import com.belsaro.ui.features.common.launch
import kotlinx.coroutines.CoroutineScope

class ProcessPickedUriAction(private val viewModel: FormViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Screen tracking runs on every call, even when no uri is pending.
        viewModel.trackScreen()
        // Take the pending uri and clear it so it is handled only once.
        val uri = viewModel.navArgs.uri
        viewModel.navArgs.uri = null
        if (uri != null) {
            // Uses the local copy, because navArgs.uri has already been cleared.
            viewModel.launch(initiateBlock = UploadPathCoroutine(viewModel, uri, null))
        }
    }
}
