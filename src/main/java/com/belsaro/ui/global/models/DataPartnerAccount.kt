/*
 * Bundles a DataPartner with its connection status, error code, account id, pay distribution
 * status and error, and identity.
 */
package com.belsaro.ui.global.models

import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.DistributionStatus
import com.belsaro.data.network.responses.IdentitiesResponse.Identity
import com.belsaro.data.network.responses.ListResponse.DataPartner

/**
 * Only dataPartner is required; every other field is nullable.
 */
data class DataPartnerAccount(
    val dataPartner: DataPartner,
    val status: ConnectionStatus?,
    val errorCode: String?,
    val accountId: String?,
    val payDistributionStatus: DistributionStatus?,
    val payDistributionError: String?,
    val identity: Identity?,
)
