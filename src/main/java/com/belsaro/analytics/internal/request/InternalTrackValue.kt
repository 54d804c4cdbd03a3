package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

/**
 * A track event, in the same shape as a screen event (InternalScreenValueConfig). Gson writes
 * properties values by their runtime types, so any type placed in the map must be serializable.
 * A null map is left out.
 */
internal data class InternalTrackValue(
  @SerializedName("anonymousId")
  private val anonymousId: String,
  @SerializedName("userId")
  private val userId: String?,
  @SerializedName("timestamp")
  private val timestamp: Long,
  @SerializedName("context")
  private val context: InternalContextMap?,
  @SerializedName("name")
  private val name: String,
  @SerializedName("properties")
  private val properties: Map<String, Any?>?,
  @SerializedName("eventId")
  private val eventId: String
)
