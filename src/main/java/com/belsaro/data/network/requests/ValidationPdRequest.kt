/*
 * Gson request body pairing a required dds_config with a required client string.
 */
package com.belsaro.data.network.requests

import com.google.gson.annotations.SerializedName

data class ValidationPdRequest(
  @SerializedName("dds_config") private val ddsConfig: String,
  @SerializedName("client") private val client: String,
)
