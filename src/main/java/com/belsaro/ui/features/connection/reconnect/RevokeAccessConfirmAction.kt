package com.belsaro.ui.features.connection.reconnect

import com.belsaro.ui.features.common.BaseViewModel

class RevokeAccessConfirmAction(
    val viewModel: LinkItemReconnectViewModel,
    val onConfirm: () -> Unit,
) : Function0<Unit> {
    /**
     * The launch call comes first and onConfirm second, on every invocation.
     */
    override fun invoke() {
        BaseViewModel.launch(viewModel, OpenRevokeAccessSheet(viewModel, null), 3)
        onConfirm()
    }
}
