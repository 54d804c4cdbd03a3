/*
 * Pairs a connection status with an optional error code, which Gson reads from the status and
 * error_code keys.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class ConnectionMapping(
    @SerializedName("status")
    val status: ConnectionStatus?,
    @SerializedName("error_code")
    val errorCode: String?
)
