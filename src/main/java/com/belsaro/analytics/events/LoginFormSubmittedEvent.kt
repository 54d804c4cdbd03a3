package com.belsaro.analytics.events

/**
 * Sent when the login form is submitted; integratedLoginHelp tells whether the item has its own
 * login help.
 */
data class LoginFormSubmittedEvent(
  val integratedLoginHelp: Boolean,
) : AnalyticsEvent {
  override val properties: Map<String, Any?> get() = mapOf("integratedLoginHelp" to integratedLoginHelp)

  override val name: String get() = "Login Form Submitted"
}
