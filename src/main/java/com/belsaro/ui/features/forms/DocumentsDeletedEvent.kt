package com.belsaro.ui.features.forms

import kotlinx.coroutines.CoroutineScope

internal class DocumentsDeletedEvent(
    private val viewModel: DocumentPreviewViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Dispatches "documents deleted - opened" through the screen's dispatcher and does not use
        // scope.
        viewModel.screenEventManager.uiEventsDispatcher.dispatchUiEvent("documents deleted - opened")
    }
}
