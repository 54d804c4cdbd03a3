package com.belsaro.ui.features.connection.authentication.useraction.mfa

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether the input is enabled: a code is entered
 * or no hint is shown for the current state.
 */
internal class InputEnabledCollector(
    private val upstream: FlowCollector<Boolean>,
    private val viewModel: MfaViewModel
) : FlowCollector<String> {

    /**
     * Empty text still enables input when no hint is visible: "" with the hint hidden emits true.
     */
    override suspend fun emit(value: String) =
        upstream.emit(value.isNotEmpty() || viewModel.state.isHintVisible.not())
}
