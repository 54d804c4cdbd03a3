/*
 * Holds one account as Gson reads or writes it in JSON, with all three fields declared non-null.
 */
package com.belsaro.analytics.data

import com.google.gson.annotations.SerializedName

internal data class AnalyticsAccount (
    @SerializedName("accountId") val accountId: String,
    @SerializedName("linkItem") val linkItem: String,
    @SerializedName("state") val state: String,
)
