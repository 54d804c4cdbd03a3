/*
 * Serializes the event context as library and os objects; library may be null.
 */
package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

internal data class InternalContextMap constructor(
  @SerializedName("library")
  private val library: InternalLibraryMap?,
  @SerializedName("os")
  private val os: InternalOsMap,
)
