/*
 * Holds an error body's code and detail; both are nullable, so a missing key stays null.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class BasicErrorResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("detail") val detail: String?
)
