/*
 * Holds a verification type string; only toString is customized, with no AnalyticsEvent interface.
 */
package com.belsaro.analytics.events

data class UserVerificationSubmittedEvent(
  val verificationType: String,
) {
  override fun toString(): String = "UserVerificationSubmitted(verificationType=$verificationType)"
}
