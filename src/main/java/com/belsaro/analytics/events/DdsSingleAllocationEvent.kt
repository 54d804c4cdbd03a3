/*
 * Analytics event sending its three constructor fields as properties under one fixed event name.
 */
package com.belsaro.analytics.events

data class DdsSingleAllocationEvent(
  val context: String,
  val allocationType: String,
  val showEdit: Boolean,
) : AnalyticsEvent {
  override val name = "DDS - Single Allocation"
  /**
   * A new map is built on every read; its keys match the field names exactly.
   */
  override val properties: Map<String, Any>
    get() =
      mapOf(
        "context" to context,
        "allocationType" to allocationType,
        "showEdit" to showEdit,
      )

  override fun toString(): String =
    "DDSSingleAllocation(context=$context, allocationType=$allocationType, showEdit=$showEdit)"
}
