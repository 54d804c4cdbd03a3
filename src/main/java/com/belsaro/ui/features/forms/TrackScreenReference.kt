/*
 * A callable that tracks the Uploaded Document Preview screen and labels the flow initial or
 * additional from the view model's isInitialFlow.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.UploadedDocumentPreviewEvent

class TrackScreenReference(private val viewModel: DocUploadViewModel) : () -> Unit {
    override fun invoke() {
        val event = UploadedDocumentPreviewEvent(
            if (this.viewModel.isInitialFlow) "initial" else "additional"
        )
        this.viewModel.analytics.trackScreen("Uploaded Document Preview", event.properties)
    }
}
