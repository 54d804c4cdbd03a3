/*
 * Builds and sends the pay distribution update. It combines bank splits from the visible accounts
 * and entries for cards not removed, under the session id.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.data.network.requests.DdsSubmitRequest
import java.math.BigDecimal

internal suspend fun PDViewModel.saveAllocations() {
    val bankSplits: List<DdsSubmitRequest.BankAllocation> = visibleBankValues.map { item ->
        val allocation = item.allocation
        // The primary account receives whatever is left after the other splits
        val valueString = when {
            item.isPrimary -> "remainder"
            else -> {
                // A blank value counts as zero. Other values are normalised, so "25.50" becomes
                // "25.5" and "100.00" becomes "100"; non-numeric text throws
                // NumberFormatException.
                val value = item.value.ifBlank { "0" }
                BigDecimal(value).stripTrailingZeros().toPlainString()
            }
        }
        DdsSubmitRequest.BankAllocation(
            id = allocation.id,
            type = splitMode.value!!.encoded,
            value = valueString
        )
    }

    val cardSplits: List<DdsSubmitRequest.Card> = allocationList.filter { card ->
        !card.removalDetails.isRemoved
    }.map { card ->
        DdsSubmitRequest.Card(id = card.id)
    }

    val pdConfig = appState.sessionId
    // Without a session id, the save fails with IllegalStateException before any request is sent.
    checkNotNull(pdConfig) { "PD config is required in PD edit view model" }

    val updatePayload = DdsSubmitRequest.Update(
        pdConfig,
        bankSplits.takeIf { hasBankSplit },
        cardSplits.takeIf { hasCardSplit }
    )

    accountUseCase.updateAccount(
        DdsSubmitRequest(ddsUpdate = updatePayload)
    )
}
