/*
 * Launches openRevokeAccessSheet in the view model's scope and then calls onConfirm at once;
 * launch does not wait, so onConfirm can run before that work finishes.
 */
package com.belsaro.ui.features.connection.reconnect

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RevokeAccessConfirmAction(
    val viewModel: LinkItemReconnectViewModel,
    val onConfirm: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.openRevokeAccessSheet() }
        onConfirm()
    }
}
