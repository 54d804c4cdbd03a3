/*
 * Zero-argument action that records analytics for a chosen attachment source, closes the
 * upload-cancel sheet, then passes the source to onSelected. Which events are sent depends on
 * whether the controller is already marked dismissed.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.AnalyticsEvent2

internal class DocumentActionHandler(
    private val controller: DocUploadCancelBottomSheet,
    private val selectedAction: AttachmentSource,
    private val onSelected: (AttachmentSource) -> Unit
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        // A dismissed controller sends one raw event. Otherwise two typed events are tracked, both
        // tagged with the document type.
        if (controller.dismissed) {
            controller.analytics.sendRawEvent("Upload More Source Selected", mapOf("documentSource" to selectedAction.trackingValue))
        } else {
            controller.trackEventManager.analytics.trackEvent(
                AnalyticsEvent2.DOC_UPLOAD_ACTION_SET,
                mapOf("documentType" to controller.documentType, "action" to selectedAction.trackingValue))
            controller.trackEventManager.analytics.trackEvent(
                AnalyticsEvent2.DOC_UPLOAD_DIALOG_OPENED,
                mapOf("documentType" to controller.documentType))
        }
        // The sheet is closed before onSelected runs.
        controller.dismissNoSwipe()
        onSelected(selectedAction)
    }
}
