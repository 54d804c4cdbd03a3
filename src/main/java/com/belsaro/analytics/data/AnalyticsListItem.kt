/*
 * Describes one list entry in JSON through Gson. Every field is nullable, and the last three
 * default to null when the object is built in Kotlin.
 */
package com.belsaro.analytics.data

import com.google.gson.annotations.SerializedName

data class AnalyticsListItem(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("errorCode") val errorCode: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("accountId") val accountId: String? = null
)
