package com.belsaro.ui.features.connection.error

/**
 * Delegates to the revoke sheet's confirmation and suspends until it returns.
 */
suspend fun LinkItemErrorViewModel.showRevokeAccessSheetCoroutine() {
    revokeAccessBottomSheetState.confirmRevokeAccess()
}
