/*
 * Suspend callback that sends the Uploaded Document Preview analytics event, labelled initial or
 * additional from the view model's isInitialFlow; the scope is unused.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.UploadedDocumentPreviewEvent
import kotlinx.coroutines.CoroutineScope

internal class TrackUploadedPreviewEvent(
    private val viewModel: DocUploadViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analytics.sendEvent(
            "Uploaded Document Preview",
            UploadedDocumentPreviewEvent(if (viewModel.isInitialFlow) "initial" else "additional").properties,
        )
    }
}
