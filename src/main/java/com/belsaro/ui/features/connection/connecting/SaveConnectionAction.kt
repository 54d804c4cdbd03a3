/*
 * Records the connected account against the current link item in appState, then chooses the next
 * screen. Account info wins when enabled; otherwise an editable link item goes to pay distribution
 * unless its distribution status is IDLE, and every other case goes to success.
 */
package com.belsaro.ui.features.connection.connecting

import com.belsaro.BelsaroViewIds
import com.belsaro.data.network.responses.DistributionStatus
import com.belsaro.ui.navigate
import com.belsaro.ui.features.common.ChangeResult
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils

/**
 * Save the connection to appState and navigate appropriately
 */
internal class SaveConnectionAction(
    private val fragment: LinkItemConnectingFragment,
    private val change: ChangeResult
) : () -> Unit {
    override fun invoke() {
        fragment.run {
            val account = change.account
            // error throws IllegalStateException when no fields value is set.
            val linkItem = appState.fieldsLiveData.value?.dataPartner
                ?: error("Link item is required for `LinkItemConnectingFragment`")
            val newConnection = linkItem to account
            appState.run {
                // Connections are keyed by link item id: a match is replaced at the same position,
                // otherwise the pair is appended. Example: [(A,x),(B,y)] with (B,z) finds index 1
                // and becomes [(A,x),(B,z)].
                val index = connections.indexOfFirst { it.first.id == newConnection.first.id }
                if (index == -1) {
                    connections = connections + newConnection
                } else {
                    connections = connections.toMutableList().also { it[index] = newConnection }
                }
            }
            if (appState.getAccountInfo()?.enabled == true) {
                navigate(BelsaroViewIds.actionConnectingToAccountInfo)
            } else if (PayDistributionUtils.isLinkItemEditable(appState, linkItem)) {
                // A null distributionMapping is not IDLE, so it leads to pay distribution.
                if (account.distributionMapping?.status == DistributionStatus.IDLE) {
                    navigate(BelsaroViewIds.actionConnectingToSuccess)
                } else {
                    navigate(BelsaroViewIds.actionConnectingToPayDistribution)
                }
            } else {
                navigate(BelsaroViewIds.actionConnectingToSuccess)
            }
        }
    }
}
