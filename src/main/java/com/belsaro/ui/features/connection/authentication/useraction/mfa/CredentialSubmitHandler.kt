/*
 * Handles a received credential by storing it trimmed in the view model's input and resetting
 * AppState, then launching DelayedInvoke in the given scope to submit it.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CredentialSubmitHandler(
    private val viewModel: MfaViewModel,
    private val scope: CoroutineScope,
    private val onComplete: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(credential: String) {
        viewModel.credentialInput.value = credential.trim()
        viewModel.appState.reset()
        scope.launch(block = DelayedInvoke(viewModel, onComplete))
    }
}
