/*
 * Body for postTrack: the track records serialized under records.
 */
package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

internal data class InternalTrackRequest(
  @SerializedName("records")
  private val records: List<InternalTrackConfig>
)
