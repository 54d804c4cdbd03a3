package com.belsaro.analytics.events

/**
 * The screen event of the uploaded documents list; it carries no properties.
 */
object DocumentsListEvent : AnalyticsEvent {
  override val name = "Documents List"

  override val properties: Map<String, Any> = emptyMap()
}
