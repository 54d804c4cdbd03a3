package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

/**
 * Identify event payload. anonymousId, timestamp and eventId are required, while userId and
 * context are nullable and left out of the JSON when null.
 */
internal data class InternalIdentifyValue(
  @SerializedName("userId")
  private val userId: String?,
  @SerializedName("anonymousId")
  private val anonymousId: String,
  @SerializedName("timestamp")
  private val timestamp: Long,
  @SerializedName("context")
  private val context: InternalContextMap?,
  @SerializedName("eventId")
  private val eventId: String
)
