/*
 * Wraps an upload-flow string and exposes it as a one-entry map.
 */
package com.belsaro.analytics.events

data class OpenDocumentPreviewClicked(val uploadFlow: String) {
  fun toMap(): Map<String,String> {
    return mapOf(
      "uploadFlow" to uploadFlow
    )
  }
}
