/*
 * Analytics event whose only property is the upload-flow string, reported under a fixed event
 * name.
 */
package com.belsaro.analytics.events

data class DocumentPreviewWithConfirmationEvent(
  val uploadFlow: String,
) : AnalyticsEvent {
  override val name = "Document Preview With Confirmation"

  override val properties: Map<String, Any>
    get() =
      mapOf(
        "uploadFlow" to uploadFlow,
      )

  override fun toString(): String = "DocumentPreviewWithConfirmation(uploadFlow=$uploadFlow)"
}
