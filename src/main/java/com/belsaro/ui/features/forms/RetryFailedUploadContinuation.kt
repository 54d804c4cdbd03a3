package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.FailedUploadRetryClickedEvent
import com.belsaro.ui.features.forms.model.FormFile

/**
 * Retries a failed upload:
 * emits the retry analytics
 * event, removes the failed
 * file from `docUploadUseCase`
 * and uploads it again from
 * its local path.
 */
internal class RetryFailedUploadContinuation {

    /**
     * Emits the retry analytics
     * event, removes `file` from
     * the upload flow and
     * re-dispatches the upload
     * against the file's path.
     * Returns early after the
     * removal when `file.path`
     * is null.
     */
    suspend operator fun invoke(
        viewModel: FormViewModel2,
        file: FormFile
    ) {
        viewModel.analytics.sendRawEvent(
            eventName = "Failed Upload Retry Clicked",
            props = mapOf("uploadFlow" to FailedUploadRetryClickedEvent(uploadFlow = "initial").uploadFlow)
        )
        // The failed entry is removed even when path is null, so a pathless file is dropped with
        // no retry.
        viewModel.formUseCase.docUploadUseCase.removeFile(file.fileId)
        file.path?.let { path ->
            with (viewModel.formUseCase.docUploadUseCase) {
                // Category is read from the current files list model; the file's original name is
                // reused.
                uploadNewFile(viewModel.formUseCase.filesListModel.fieldId, path, file.name)
            }
        }
    }
}
