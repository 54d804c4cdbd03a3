/*
 * Callback that writes each entered credential string into the view model's credentialInput
 * holder, replacing the earlier value.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

internal class MfaCredentialSetter(
    private val viewModel: MfaViewModel,
) : (String) -> Unit {
    override fun invoke(credential: String) {
        viewModel.credentialInput.value = credential
    }
}
