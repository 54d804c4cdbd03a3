package com.belsaro.ui.features.connection.authentication.useraction.mfa

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedInvoke(
    private val viewModel: MfaViewModel,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Give the received code a moment on screen before submitting it
        delay(500L)
        // onComplete is called right after the submit is started on the view model.
        viewModel.executeAction { SubmitMfaContinuation(viewModel)() }
        onComplete()
    }
}
