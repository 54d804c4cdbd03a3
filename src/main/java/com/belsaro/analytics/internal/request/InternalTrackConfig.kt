package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

/**
 * Wraps one InternalScreenValueConfig (the track event has the same shape) under value. With the default null key, Gson leaves key out.
 */
internal data class InternalTrackConfig(
  @SerializedName("key")
  private val key: String? = null,
  @SerializedName("value")
  private val value: InternalScreenValueConfig
)
