/*
 * Bottom sheet controller that logs a document upload action event with action "cancel" and the
 * current document type whenever the sheet is dismissed.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.Analytics
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.ui.components.bottomsheet.BottomSheetController

internal class DocUploadCancelBottomSheet(
    val screenEventManager: ConnectionEventTracker,
    val trackEventManager: LinkEventTracker,
    val analytics: Analytics
) : BottomSheetController() {
    var dismissed: Boolean = false

    /**
     * Set by the caller before dismissal; onDismissed reads it then and sends it unchanged as the
     * documentType property.
     */
    var documentType: String = ""

    override fun onDismissed() {
        trackEventManager.analytics.trackEvent(
            event = AnalyticsEvent2.DOC_UPLOAD_ACTION_SET,
            props = mapOf(
                "documentType" to documentType,
                "action" to "cancel"
            )
        )
    }
}
