/*
 * Analytics event whose property map holds the list of document types as given, not joined into
 * one string.
 */
package com.belsaro.analytics.events

data class DocumentTypeSelectionEvent(
  val documentTypes: List<String>,
) : AnalyticsEvent {
  override val name = "Document Type Selection"

  override val properties: Map<String, Any>
    get() =
      mapOf(
        "documentTypes" to documentTypes,
      )

  override fun toString(): String = "DocumentTypeSelection(documentTypes=$documentTypes)"
}
