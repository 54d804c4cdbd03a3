/*
 * Builds an AccountItem for one data partner by combining the partner with its optional account
 * response and the app configuration. Plain fields are copied from the response, falling back to
 * null or false when there is no response. A pay-distribution block reason is looked up only when
 * the connection is not usable, and a display state is chosen by a fixed precedence of connection
 * and distribution statuses. That display state is kept only when the response reports that it
 * requires attention for the configured item description and title; otherwise it is null.
 */
package com.belsaro.ui.features.search

import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.DistributionStatus
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.global.AppState
import com.belsaro.ui.model.ConnectionState

internal object ConnectionItemFactory {
    fun createItem(
        appState: AppState,
        linkItem: ListResponse.DataPartner,
        accountResponse: AccountResponse?
    ): AccountItem {
        // A missing response counts as not requiring attention, which later forces the item's
        // connectedItemStatus to null.
        val requiresAttention =
            accountResponse?.requiresAttention(
                listOf(
                    appState.config.itemDescription,
                    appState.config.itemTitle
                )
            ) ?: false
        val accountId = accountResponse?.accountId
        val partnerStatus = accountResponse?.connection?.status
        val partnerErrorCode = accountResponse?.connection?.errorCode
        val pdConnectionStatus = accountResponse?.distributionMapping?.status
        val pdConnectionErrorCode = accountResponse?.distributionMapping?.errorCode
        // Only an explicit true counts; a null response or a null flag gives false.
        val wasConnected =
            accountResponse?.wasConnected == true
        val hasSuggestedAllocations =
            accountResponse?.hasSuggestedAllocations() ?: false
        // True only when both suggested amount and percent allocations are present; a missing
        // response, mapping or suggestion gives false.
        val hasAmountAndPct =
            accountResponse?.distributionMapping?.suggested?.let {
                it.suggestedAmountAllocations != null && it.suggestedPercentAllocations != null
            } ?: false
        // The block reason is cleared when the connection is CONNECTED, or when it is in ERROR
        // while the account still reports being connected; with no response or any other status it
        // comes from PayDistributionUtils.
        var pdBlockReason =
            if (accountResponse == null) {
                PayDistributionUtils.getItemBlockReason(appState, linkItem)
            } else if (accountResponse.connection?.status == ConnectionStatus.CONNECTED) {
                null
            } else if (accountResponse.connection?.status == ConnectionStatus.ERROR && accountResponse.isConnected()) {
                null
            } else {
                PayDistributionUtils.getItemBlockReason(appState, linkItem)
            }
        // Only the first user action's type is kept; an empty or missing list gives null.
        val userAction = accountResponse?.userActions?.firstOrNull()?.type
        val isItemEditable = PayDistributionUtils.isLinkItemEditable(appState, linkItem)
        // Precedence: an in-progress connection wins. Next come ERROR and AWAITING_USER_ACTION. CONNECTED
        // then depends on editability and distribution status. Anything else, including null,
        // counts as CONNECTED.
        val connectedItemStatus =
            if (accountResponse?.connection?.status?.isInProgress() == true) {
                ConnectionState.IN_PROGRESS
            } else {
                when (accountResponse?.connection?.status) {
                    ConnectionStatus.ERROR,
                    ConnectionStatus.AWAITING_USER_ACTION ->
                        ConnectionState.ACTION_REQUIRED

                    // Example: editable item with distribution AWAITING_CONFIRMATION gives
                    // ACTION_REQUIRED. If the item is not editable, the result is CONNECTED.
                    ConnectionStatus.CONNECTED -> {
                        if (isItemEditable) {
                            // Distribution status is only consulted for editable items, and an
                            // in-progress distribution outranks the error statuses below.
                            if (accountResponse?.distributionMapping?.status?.isInProgress() == true) {
                                ConnectionState.IN_PROGRESS
                            } else {
                                when (accountResponse?.distributionMapping?.status) {
                                    DistributionStatus.ERROR,
                                    DistributionStatus.USER_ACTION_REQUIRED,
                                    DistributionStatus.AWAITING_CONFIRMATION ->
                                        ConnectionState.ACTION_REQUIRED

                                    else -> ConnectionState.CONNECTED
                                }
                            }
                        } else {
                            ConnectionState.CONNECTED
                        }
                    }

                    else -> {
                        ConnectionState.CONNECTED
                    }
                }
            }
        // Example: a response with connection ERROR but requiresAttention false yields a null
        // state, not ACTION_REQUIRED.
        val finalState = if (requiresAttention) connectedItemStatus else null
        // isPresentableAccount carries the same requiresAttention flag that gates
        // connectedItemStatus.
        return AccountItem(
            accountId = accountId,
            partnerStatus = partnerStatus,
            partnerErrorCode = partnerErrorCode,
            dataPartner = linkItem,
            payDistributionStatus = pdConnectionStatus,
            payDistributionError = pdConnectionErrorCode,
            wasConnected = wasConnected,
            isEntirePd = hasSuggestedAllocations,
            isPercentAndAmount = hasAmountAndPct,
            ddsIssue = pdBlockReason,
            isPresentableAccount = requiresAttention,
            userActionType = userAction,
            connectedItemStatus = finalState
        )
    }
}
