/*
 * Library name for the context; version falls back to a fixed default when omitted.
 */
package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

internal data class InternalLibraryMap constructor(
  @SerializedName("name")
  private val name: String,
  @SerializedName("version")
  private val version: String = "5.7.0"
)
