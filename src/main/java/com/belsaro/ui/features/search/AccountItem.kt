/*
 * Holds the state of one account in search or connection results as an immutable value with
 * hand-written value semantics. Equality, hashing and the string form all cover the same thirteen
 * constructor properties, so two items built from the same data compare equal and hash alike.
 */
package com.belsaro.ui.features.search

import com.belsaro.data.network.responses.ListResponse
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.DistributionStatus
import com.belsaro.data.network.responses.UserActionType
import com.belsaro.ui.model.ConnectionState
import com.belsaro.ui.model.DdsErrorCode

/**
 * Properties are all read-only and set only through the constructor, which keeps equals and
 * hashCode stable for the item's lifetime.
 */
class AccountItem(
    val accountId: String?,
    val partnerStatus: ConnectionStatus?,
    val partnerErrorCode: String?,
    val dataPartner: ListResponse.DataPartner,
    val payDistributionStatus: DistributionStatus?,
    val payDistributionError: String?,
    val wasConnected: Boolean,
    val isEntirePd: Boolean,
    val isPercentAndAmount: Boolean,
    val ddsIssue: DdsErrorCode?,
    val isPresentableAccount: Boolean,
    val userActionType: UserActionType?,
    val connectedItemStatus: ConnectionState?,
) {
    /**
     * Compares every property in declaration order and returns false at the first difference.
     * Nullable properties count as equal when both are null, because Kotlin's != on nullable
     * values calls equals only when the left side is non-null. How deep the comparison goes
     * depends on dataPartner and the enum-like types providing their own equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountItem) return false

        if (accountId != other.accountId) return false
        if (partnerStatus != other.partnerStatus) return false
        if (partnerErrorCode != other.partnerErrorCode) return false
        if (dataPartner != other.dataPartner) return false
        if (payDistributionStatus != other.payDistributionStatus) return false
        if (payDistributionError != other.payDistributionError) return false
        if (wasConnected != other.wasConnected) return false
        if (isEntirePd != other.isEntirePd) return false
        if (isPercentAndAmount != other.isPercentAndAmount) return false
        if (ddsIssue != other.ddsIssue) return false
        if (isPresentableAccount != other.isPresentableAccount) return false
        if (userActionType != other.userActionType) return false
        if (connectedItemStatus != other.connectedItemStatus) return false

        return true
    }

    /**
     * Folds the same thirteen properties with the usual multiply-by-31 scheme, mapping null to 0,
     * so items that are equal under equals always hash equally. Int overflow wraps silently, which
     * is harmless here. A property added to equals must also be added here, or equal items could
     * hash differently.
     */
    override fun hashCode(): Int {
        var result = accountId?.hashCode() ?: 0
        result = 31 * result + (partnerStatus?.hashCode() ?: 0)
        result = 31 * result + (partnerErrorCode?.hashCode() ?: 0)
        result = 31 * result + (dataPartner.hashCode())
        result = 31 * result + (payDistributionStatus?.hashCode() ?: 0)
        result = 31 * result + (payDistributionError?.hashCode() ?: 0)
        result = 31 * result + wasConnected.hashCode()
        result = 31 * result + isEntirePd.hashCode()
        result = 31 * result + isPercentAndAmount.hashCode()
        result = 31 * result + (ddsIssue?.hashCode() ?: 0)
        result = 31 * result + isPresentableAccount.hashCode()
        result = 31 * result + (userActionType?.hashCode() ?: 0)
        result = 31 * result + (connectedItemStatus?.hashCode() ?: 0)
        return result
    }

    /**
     * The label reads Item and accountId appears as accId; everything else keeps its property
     * name.
     */
    override fun toString(): String {
        return "Item(accId=$accountId, partnerStatus=$partnerStatus, partnerErrorCode=$partnerErrorCode, dataPartner=$dataPartner, payDistributionStatus=$payDistributionStatus, payDistributionError=$payDistributionError, wasConnected=$wasConnected, isEntirePd=$isEntirePd, isPercentAndAmount=$isPercentAndAmount, ddsIssue=$ddsIssue, isPresentableAccount=$isPresentableAccount, userActionType=$userActionType, connectedItemStatus=$connectedItemStatus)"
    }
}
