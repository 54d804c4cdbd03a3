package com.belsaro.analytics.events

/**
 * The event of the payroll providers' "employer unavailable" sheet; it carries no properties.
 */
object PayrollProvidersEmployerUnavailableEvent : AnalyticsEvent {
  override val name = "Payroll Providers Employer Unavailable"

  override val properties: Map<String, Any?> = emptyMap()
}
