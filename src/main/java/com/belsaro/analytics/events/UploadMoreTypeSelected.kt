/*
 * Holds the chosen document type and exposes it as a one-key property map.
 */
package com.belsaro.analytics.events

internal data class UploadMoreTypeSelected(val documentType: String) {
    fun toProperties() = mapOf(
        "documentType" to documentType
    )
}
