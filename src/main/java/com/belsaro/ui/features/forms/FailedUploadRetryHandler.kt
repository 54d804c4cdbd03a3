/*
 * Handles a retry tap on a failed upload. It sends an analytics event, finds the matching upload
 * item by fileId, and removes the failed entry. It then starts a new upload of the same path and
 * name, under a loading state, on the use case's scope.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.FailedUploadRetryClickedEvent
import com.belsaro.ui.features.forms.model.FormFile
import com.belsaro.ui.global.usecases.SetLoadingStateLambda
import kotlinx.coroutines.launch

internal class FailedUploadRetryHandler(
    val viewModel: FormFilesViewModel
) : (FormFile) -> Unit {
    override fun invoke(file: FormFile) {
        val analytics = viewModel.analytics
        val event = FailedUploadRetryClickedEvent("additional")
        analytics.sendRawEvent("Failed Upload Retry Clicked", mapOf("uploadFlow" to "additional"))
        // Nothing is retried when the file has no local path, no matching upload item or no
        // category. The analytics event has been sent before any of these checks.
        val path = file.path ?: return
        val useCase = viewModel.docUploadUseCase
        val item = useCase.uploadsFlow.value.find { item ->
            item.file.fileId == file.fileId
        } ?: return
        val category = item.category
        category ?: return
        // The failed entry is removed before the new upload is launched.
        useCase.removeFile(file.fileId)

        // Upload the same file again under its original category
        val action: suspend () -> Unit = { useCase.uploadNewFile(category, path, file.name) }
        // The upload runs inside a coroutine wrapped in SetLoadingStateLambda, so invoke returns
        // at once.
        useCase.scope.launch { SetLoadingStateLambda(useCase, action)() }
    }
}
