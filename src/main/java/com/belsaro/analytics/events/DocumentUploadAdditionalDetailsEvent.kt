/*
 * Analytics event reporting the required field names; the list goes into the property map
 * unchanged under the key requiredFields.
 */
package com.belsaro.analytics.events

data class DocumentUploadAdditionalDetailsEvent(
  val requiredFields: List<String>,
) : AnalyticsEvent {
  override val name = "Document Upload Additional Details"

  override val properties: Map<String, Any>
    get() =
      mapOf(
        "requiredFields" to requiredFields,
      )

  override fun toString(): String = "DocumentUploadAdditionalDetails(requiredFields=$requiredFields)"
}
