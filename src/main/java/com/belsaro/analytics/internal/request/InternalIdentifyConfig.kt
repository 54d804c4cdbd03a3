/*
 * One identify record holding the event under value; Gson omits a null key.
 */
package com.belsaro.analytics.internal.request

import com.google.gson.annotations.SerializedName

internal data class InternalIdentifyConfig(
  @SerializedName("key")
  private val key: String? = null,
  @SerializedName("value")
  private val value: InternalIdentifyValue
)
