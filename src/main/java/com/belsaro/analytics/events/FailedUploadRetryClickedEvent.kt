/*
 * Holds an upload-flow string with a custom toString; it is not an AnalyticsEvent.
 */
package com.belsaro.analytics.events

data class FailedUploadRetryClickedEvent(
  val uploadFlow: String,
) {
  override fun toString(): String = "FailedUploadRetryClicked(uploadFlow=$uploadFlow)"
}
