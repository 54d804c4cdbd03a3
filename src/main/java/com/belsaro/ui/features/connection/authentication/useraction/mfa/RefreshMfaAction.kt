package com.belsaro.ui.features.connection.authentication.useraction.mfa


internal class RefreshMfaAction(
    private val viewModel: MfaViewModel,
    private val onDone: () -> Unit,
) : () -> Unit {
    /**
     * `onDone` runs as soon as `executeAction` returns, without waiting for the launched work.
     */
    override fun invoke() {
        viewModel.executeAction { SubmitMfaContinuation(viewModel)() }
        onDone()
    }
}
