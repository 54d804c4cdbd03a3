package com.belsaro.analytics.events

/**
 * An analytics event that carries its own name and properties.
 */
interface AnalyticsEvent {
  val name: String
  val properties: Map<String, Any?>
}
