/*
 * Delegates to the view model's revoke-access sheet state to confirm revocation.
 */
package com.belsaro.ui.features.connection.reconnect

internal suspend fun LinkItemReconnectViewModel.openRevokeAccessSheet() {
  revokeAccessBottomSheetState.confirmRevokeAccess()
}
