/*
 * Sends a document preview confirmation analytics event labeled initial or additional, according
 * to the presenter's upload flow flag.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.DocumentPreviewWithConfirmationEvent
import kotlinx.coroutines.CoroutineScope

internal class TrackPreviewConfirmationLambda(private val presenter: UploadPreviewViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read when the event is sent, and the coroutine scope argument is not used.
        val event = DocumentPreviewWithConfirmationEvent(
            if  (presenter.isInitialDocUploadFlow) "initial"
            else "additional"
        )
        presenter.analytics.sendEvent(
            "Document Preview With Confirmation",
            event.properties
        )
    }

}
