/*
 * Handles the upload documents button: it dismisses the sheet with dismissNoSwipe, logs
 * UPLOAD_DOCUMENTS_CLICKED, then runs the caller's callback, in that order.
 */
package com.belsaro.ui.features.common

import com.belsaro.analytics.events.AnalyticsEvent2

internal class UploadDocumentsClickHandler(
    private val state: LinkItemUnsupportedBottomSheetState,
    private val onUploadDocumentsClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        state.dismissNoSwipe()
        state.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.UPLOAD_DOCUMENTS_CLICKED)
        onUploadDocumentsClick()
    }
}
