/*
 * Turns successive account responses into one-shot callbacks on the LinkSession: connected,
 * distribution success, connection error and distribution error. Each call compares account with
 * updated, which is read as the earlier state. It keeps one flag per account id in each of four
 * maps, and these persist across calls because the object is a singleton. A flag of true blocks
 * its callback. The flag goes back to false only when the account reports an in-progress status
 * (PENDING or AUTHENTICATING for connection, SCANNING or UPDATING for distribution), so an event
 * can fire again after the account passes through such a state.
 */
package com.belsaro.ui.utils

import com.belsaro.AccountData
import com.belsaro.LinkSession
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.DistributionStatus

internal object AccountStateTracker {
    /**
     * Per account id: absent (null) means not yet seen, false means an in-progress status was
     * seen, and true means onAccountConnected was already sent.
     */
    private val connectingAccounts: MutableMap<String, Boolean?> = mutableMapOf()
    private val scanningAccounts: MutableMap<String, Boolean?> = mutableMapOf()
    private val errorAccounts: MutableMap<String, Boolean?> = mutableMapOf()
    private val updateErrorAccounts: MutableMap<String, Boolean?> = mutableMapOf()

    fun updateAccountStates(
        config: LinkSession,
        account: AccountResponse,
        updated: AccountResponse?
    ) {
        val statusConnection = account.connection?.status
        val oldStatusConnection = updated?.connection?.status
        if (statusConnection == ConnectionStatus.PENDING || statusConnection == ConnectionStatus.AUTHENTICATING) {
            connectingAccounts[account.accountId] = false
        }
        // Fires only on a change into CONNECTED: PENDING then CONNECTED fires and stores true,
        // while a later CONNECTED whose old status is also CONNECTED does not. When updated is
        // null the old status is null, so only the flag prevents a repeat.
        if (connectingAccounts[account.accountId] != true && oldStatusConnection != ConnectionStatus.CONNECTED && statusConnection == ConnectionStatus.CONNECTED) {
            config.onAccountConnected?.invoke(
                AccountData(
                    account.accountId,
                    account.user,
                    account.item,
                )
            )
            connectingAccounts[account.accountId] = true
        }

        val statusDistribution = account.distributionMapping?.status
        val oldStatusDistribution = updated?.distributionMapping?.status
        if (statusDistribution == DistributionStatus.SCANNING || statusDistribution == DistributionStatus.UPDATING) {
            scanningAccounts[account.accountId] = false
        }
        if (scanningAccounts[account.accountId] != true && oldStatusDistribution != DistributionStatus.SUCCESS && statusDistribution == DistributionStatus.SUCCESS) {
            config.onDDSSuccess?.invoke(
                AccountData(
                    account.accountId,
                    account.user,
                    account.item,
                )
            )
            scanningAccounts[account.accountId] = true
        }

        // The same connection status is tracked again in errorAccounts, so error and connected
        // events keep separate flags and one does not block the other.
        val statusConnectionError = account.connection?.status
        val oldStatusConnectionError = updated?.connection?.status
        if (statusConnectionError == ConnectionStatus.PENDING || statusConnectionError == ConnectionStatus.AUTHENTICATING) {
            errorAccounts[account.accountId] = false
        }
        if (errorAccounts[account.accountId] != true && oldStatusConnectionError != ConnectionStatus.ERROR && statusConnectionError == ConnectionStatus.ERROR) {
            config.onAccountError?.invoke(
                AccountData(
                    account.accountId,
                    account.user,
                    account.item,
                )
            )
            errorAccounts[account.accountId] = true
        }

        val statusUpdateError = account.distributionMapping?.status
        val oldStatusUpdateError = updated?.distributionMapping?.status
        if (statusUpdateError == DistributionStatus.SCANNING || statusUpdateError == DistributionStatus.UPDATING) {
            updateErrorAccounts[account.accountId] = false
        }
        if (updateErrorAccounts[account.accountId] != true && oldStatusUpdateError != DistributionStatus.ERROR && statusUpdateError == DistributionStatus.ERROR) {
            config.onDDSError?.invoke(
                AccountData(
                    account.accountId,
                    account.user,
                    account.item,
                )
            )
            updateErrorAccounts[account.accountId] = true
        }
    }
}
