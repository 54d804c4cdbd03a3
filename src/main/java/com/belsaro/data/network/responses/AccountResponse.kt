/*
 * Models one account parsed from JSON and derives, from its connection and distribution fields,
 * whether it needs attention and whether one whole suggestion exists.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class AccountResponse(
    @SerializedName("id") val accountId: String,
    @SerializedName("user") val user: String,
    @SerializedName("item") val item: String,
    @SerializedName("dds") val distributionMapping: PayDistributionMapping?,
    @SerializedName("connection") val connection: ConnectionMapping?,
    @SerializedName("was_connected") val wasConnected: Boolean?,
    @SerializedName("user_actions") val userActions: List<UserAction?>,
    @SerializedName("flow") val flow: String?
) {
    fun requiresAttention(fakeLinkItemIds: List<String>): Boolean {
        val isFake = fakeLinkItemIds.contains(item)
        // Items listed in fakeLinkItemIds never need attention; otherwise being connected, an
        // ERROR with the INVALID_MFA code, or an in-progress status each suffices.
        return !isFake && (isConnected() || (connection?.status == ConnectionStatus.ERROR && connection.errorCode == ErrorMapping.ConnectionErrorType.INVALID_MFA.raw) || (connection?.status?.isInProgress() == true))
    }

    fun isConnected(): Boolean {
        return wasConnected == true || connection?.status == ConnectionStatus.AWAITING_USER_ACTION
    }

    fun hasSuggestedAllocations(): Boolean {
        val suggested = distributionMapping?.suggested ?: return false
        val cardAllocations = suggested.suggestedCardAllocations
        val bankAllocations = suggested.getAmountOrPercentAllocations()

        // && binds before ||, so this holds only when exactly one of the card or bank suggestions
        // exists and it is marked entire.
        return cardAllocations?.isEntire == true && bankAllocations == null || bankAllocations?.isEntire == true && cardAllocations == null
    }
}
