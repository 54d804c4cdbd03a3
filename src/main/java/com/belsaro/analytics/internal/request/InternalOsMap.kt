package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

/**
 * Operating system name and version for the context, both required and non-null.
 */
internal data class InternalOsMap constructor(
  @SerializedName("name")
  private val name: String,
  @SerializedName("version")
  private val version: String,
)
