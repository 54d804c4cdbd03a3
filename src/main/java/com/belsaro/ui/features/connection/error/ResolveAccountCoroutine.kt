/*
 * Suspend action that syncs the given account through the account use case.
 */
package com.belsaro.ui.features.connection.error

internal suspend fun LinkItemErrorViewModel.resolveAccountCoroutine(accountId: String) {
    accountUseCase.syncAccount(accountId)
}
