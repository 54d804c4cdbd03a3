/*
 * Analytics event with a fixed name whose property map holds the upload flow; toString drops the
 * Event suffix.
 */
package com.belsaro.analytics.events

data class UploadedDocumentPreviewEvent(
  val uploadFlow: String,
) : AnalyticsEvent {
  override val name = "Uploaded Document Preview"

  override val properties: Map<String, Any>
    get() =
      mapOf(
        "uploadFlow" to uploadFlow,
      )

  override fun toString(): String = "UploadedDocumentPreview(uploadFlow=$uploadFlow)"
}
