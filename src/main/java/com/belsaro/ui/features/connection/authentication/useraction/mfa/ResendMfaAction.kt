package com.belsaro.ui.features.connection.authentication.useraction.mfa

import com.belsaro.ui.features.common.launch

class ResendMfaAction(
    private val viewModel: MfaViewModel,
    private val onDone: () -> Unit,
) : () -> Unit {
    /**
     * `onDone` runs as soon as `launch` returns, without waiting for the launched work.
     */
    override fun invoke() {
        viewModel.launch(SendAnotherCodeAction(viewModel))
        onDone()
    }
}
