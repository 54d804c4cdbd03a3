/*
 * Gson request body carrying only the nullable dds_config field.
 */
package com.belsaro.data.network.requests

import com.google.gson.annotations.SerializedName

data class AccountReauthRequest(
    @SerializedName("dds_config") private val ddsConfig: String?,
)
