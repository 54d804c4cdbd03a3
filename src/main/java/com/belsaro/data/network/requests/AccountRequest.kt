/*
 * Gson request body whose credentials map serializes as a JSON object of string pairs; dds_config,
 * employer and flow may be null.
 */
package com.belsaro.data.network.requests

import com.google.gson.annotations.SerializedName

data class AccountRequest(
  @SerializedName("user") private val user: String,
  @SerializedName("credentials") private val credentials: Map<String, String>,
  @SerializedName("item") private val item: String,
  @SerializedName("dds_config") private val ddsConfig: String?,
  @SerializedName("employer") private val employerId: String?,
  @SerializedName("flow") private val flow: String?,
)
