/*
 * Pushes a change result's account into the shared app state and its id into the error holder,
 * then opens the error report on the fragment.
 */
package com.belsaro.ui.features.connection.connecting

import com.belsaro.ui.features.common.ChangeResult

internal class AccountUpdateAction(private val fragment: LinkItemConnectingFragment, private val result: ChangeResult) : () -> Unit {
    override fun invoke() = with(fragment) {
        with(result.account) {
            appState.stateLiveData.value = this
            appState.errorLiveData.value = accountId
            showErrorReport()
        }
        Unit
    }
}
