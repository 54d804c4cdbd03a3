package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

/**
 * Body for postScreen: the screen records serialized under records.
 */
internal data class InternalScreenRequest(
  @SerializedName("records")
  private val records: List<InternalScreenConfig>
)
