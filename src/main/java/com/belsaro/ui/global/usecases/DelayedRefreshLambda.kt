package com.belsaro.ui.global.usecases

import com.belsaro.ui.features.forms.model.FileStatus
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayedRefreshLambda(private val owner: FormFileUploadUseCase) {

    suspend operator fun invoke() {
        // Each poll round waits 3 seconds first.
        delay(3000L)
        owner.getAllFiles()
        // Read after the refresh finished, so it reflects the latest categories.
        val lastState = owner.categoriesFlow.value
        val isWaitingForDocs = lastState.flatMap { c ->
            c.documents
        }.firstOrNull { d ->
            d.status == FileStatus.NotAvailable.string
        } != null
        // Polls again while any document is still unavailable
        if (isWaitingForDocs) {
            // The next round runs on the owner's scope, so this call returns without waiting for
            // it.
            owner.scope.launch {
                com.belsaro.ui.global.usecases.SetLoadingStateLambda(owner, DelayedRefreshLambda(owner)::invoke)()
            }
        }
    }
}
