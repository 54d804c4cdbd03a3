/*
 * Holds a distribution's status, optional error code and optional suggestion, all nullable as
 * parsed from JSON.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class PayDistributionMapping(
    @SerializedName("status") val status: DistributionStatus?,
    @SerializedName("error_code") val errorCode: String?,
    @SerializedName("suggested") val suggested: SuggestedPayDistributionMapping?
)
