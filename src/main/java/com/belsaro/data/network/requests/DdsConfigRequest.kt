/*
 * Plain class, not a data class, wrapping one required dds_config string.
 */
package com.belsaro.data.network.requests

import com.google.gson.annotations.SerializedName

class DdsConfigRequest(
  @SerializedName("dds_config") private val ddsConfig: String,
)
