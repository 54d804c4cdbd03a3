/*
 * Sends the "Document Upload Additional Details" analytics event from the form view model, with
 * the names of its required fields as the event properties.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.DocumentUploadAdditionalDetailsEvent

internal fun FormViewModel.sendDocumentUploadDetailsEvent() {
    analytics.sendEvent(
        "Document Upload Additional Details",
        DocumentUploadAdditionalDetailsEvent(
            requiredFields = requiredFieldNames
        ).properties
    )
}
