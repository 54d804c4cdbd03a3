/*
 * Suspend action that asks the revoke access bottom sheet state to confirm.
 */
package com.belsaro.ui.features.connection.error

internal suspend fun LinkItemErrorViewModel.showRevokeAccessSheetCoroutine() {
    revokeAccessBottomSheetState.confirmRevokeAccess()
}
