package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

/**
 * Body for postIdentify: the identify records serialized under records.
 */
internal data class InternalIdentifyRequest(
  @SerializedName("records")
  private val records: List<InternalIdentifyConfig>
)
