/*
 * Sends the Document Type Selection analytics event with the ids of the view model's current
 * items, in list order, under the documentTypes key.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.DocumentTypeSelectionEvent

internal class TrackBottomSheetReference3(val receiver: FormBottomSheetViewModel) : () -> Unit {
    override fun invoke() {
        val analytics = receiver.analytics
        val list = receiver.items.map { it.id }
        val event = DocumentTypeSelectionEvent(list)
        analytics.sendEvent("Document Type Selection", mapOf("documentTypes" to list))
    }
}
