/*
 * Refreshes the account with the given id through the account use case.
 */
package com.belsaro.ui.features.common

internal suspend fun updateLinkItemContinuation(state: LinkItemDependencies, itemId: String) {
    state.accountUseCase.refreshAccount(itemId)
}
