/*
 * Only toString is overridden; the class does not implement AnalyticsEvent.
 */
package com.belsaro.analytics.events

data class DocumentUploadAdditionalDetailsSubmittedEvent(
  val requiredFields: List<String>,
) {
  override fun toString(): String = "DocumentUploadAdditionalDetailsSubmitted(requiredFields=$requiredFields)"
}
