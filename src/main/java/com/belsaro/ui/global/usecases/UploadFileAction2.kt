/*
 * Registers a picked file as a form upload and then drives that upload. The file joins
 * viewModel.uploads under a fresh local id, marked Uploading or ErrorSizeExceeded by size, and an
 * oversized file stops there. Otherwise the upload runs as a deferred job kept in uploadJobs, and
 * a true result launches a refresh in viewModel.scope through the loading-state wrapper.
 */
package com.belsaro.ui.global.usecases

import android.net.Uri
import com.belsaro.data.network.FilePart
import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.features.forms.model.FormFile
import com.belsaro.ui.features.forms.model.LocalFileId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.UUID

internal class UploadFileAction2(
    private val fileUri: Uri,
    private val request: FilePart,
    private val viewModel: FormFileUploadUseCase,
    private val fieldId: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The limit is inclusive: with maxFileSize 100, a 100-byte file uploads and a 101-byte
        // file is rejected.
        val validSize = request.data.size <= viewModel.maxFileSize
        val localFileId = LocalFileId(UUID.randomUUID().toString())
        val fileData = FormFile(
            fileId = localFileId,
            path = fileUri,
            name = request.name,
            details = null,
            status =
                if (validSize) {
                    FileStatus.Uploading
                } else {
                    FileStatus.ErrorSizeExceeded
                },
            remoteFileUrl = null
        )
        // A new list is assigned rather than the old one changed, so the file appears even when it
        // is oversized.
        viewModel.uploads.value = viewModel.uploads.value + LocalFile(fieldId, fileData)

        if (!validSize) {
            return
        }

        val job = scope.async {
            viewModel.uploadFile(
                category = fieldId,
                fileId = localFileId,
                file = request
            )
        }
        viewModel.uploadJobs += Pair(localFileId, job)

        // A false result or a cancelled job returns here, so no refresh is launched.
        try {
            val uploadFileResult = job.await()
            if (!uploadFileResult) {
                return
            }
        } catch (e: CancellationException) {
            return
        }

        // After a successful upload, refresh through the loading-state wrapper
        val refresh: suspend () -> Unit = { DelayedRefreshLambda(viewModel)() }
        viewModel.scope.launch {
            SetLoadingStateLambda(viewModel, refresh)()
        }
    }
}
