package com.belsaro.ui.features.forms

import com.belsaro.analytics.dispatchUiEvent
import kotlinx.coroutines.CoroutineScope

internal class DocumentsDeletedEvent(
    private val viewModel: DocumentPreviewViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Dispatches "documents deleted - opened" with the screen's config and does not use scope.
        dispatchUiEvent(viewModel.screenEventManager.config, "documents deleted - opened")
    }
}
