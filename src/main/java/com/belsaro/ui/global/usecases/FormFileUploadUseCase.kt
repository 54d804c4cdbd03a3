/*
 * Tracks a form's files in two flows: uploads holds local files that are uploading or failed, and
 * categories holds server documents grouped by category. addFile resolves a display name and hands
 * off to uploadNewFile. uploadNewFile reads the bytes, lists the file as Uploading and starts an
 * async uploadFile. On success, uploadFile moves the entry from uploads into its category; on
 * failure, it marks the entry with an error status. uploadJobs links local ids to their jobs, so
 * removeFile, cancelUploadJobs and resetSession can cancel them. getFileItems merges both flows
 * into one id-and-status list.
 */
package com.belsaro.ui.global.usecases

import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.net.toFile
import com.belsaro.data.network.FilePart
import com.belsaro.data.network.LinkClient
import com.belsaro.data.network.fetchAccountCall
import com.belsaro.data.network.fetchLinkCall
import com.belsaro.data.network.fetchSummaryCall
import com.belsaro.data.network.uploadFileCall
import com.belsaro.data.network.exceptions.RequestCancelledException
import com.belsaro.data.network.exceptions.HttpResponseException
import com.belsaro.data.network.responses.UserDocumentsSectionResponse
import com.belsaro.data.repositories.AccountRepository
import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.features.forms.model.FormBaseModel
import com.belsaro.ui.features.forms.model.FormFile
import com.belsaro.ui.features.forms.model.LocalFileId
import com.belsaro.ui.features.forms.model.RemoteFileId
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.LinkErrorHolder
import com.belsaro.ui.utils.FileNameGenerator
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class FormFileUploadUseCase(internal val belsaroApi: LinkClient, internal val appState: AppState, internal val formRepository: AccountRepository, internal val fileReader: FileNameGenerator, internal val linkErrorState: LinkErrorHolder) {
    /**
     * addFile, removeFile and the async upload jobs all run here on the main dispatcher.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * An entry leaves this list when its upload succeeds, is cancelled or is removed. It stays,
     * with an error status, when the upload fails.
     */
    internal val uploads = MutableStateFlow(listOf<LocalFile>())
    val uploadsFlow: StateFlow<List<LocalFile>> = uploads

    /**
     * The limit is in bytes and compared with the read byte count, so a file of exactly 16,000,000
     * bytes passes.
     */
    internal val maxFileSize = 16_000_000
    /**
     * Entries are pruned only by cancelUploadJobs, and only when already cancelled. Finished jobs
     * stay until then.
     */
    internal var uploadJobs: List<Pair<LocalFileId, Deferred<*>>> = listOf()

    private val categories = MutableStateFlow(listOf<UserDocumentsSectionResponse>())
    val categoriesFlow: StateFlow<List<UserDocumentsSectionResponse>> = categories

    /**
     * If the account call throws, the upload list and the refreshing flag are left unchanged.
     */
    suspend fun resetSession() {
        cancelUploadJobs()
        formRepository.belsaroApi.let { api ->
            api.requestWithTokenRetry(retryOnFailure = true) {
                api.fetchAccountCall()()
            }
        }

        uploads.value = listOf()
        appState.isRefreshing = false
    }

    suspend fun uploadFile(category: String, fileId: LocalFileId, file: FilePart): Boolean {
        return try {
            val linkConfigId = appState.getConnectionDisplayModel().templateId
            val uploadedFile = formRepository.belsaroApi.let { api ->
                api.requestWithTokenRetry { api.uploadFileCall(file, category, linkConfigId)() }
            }

            // The returned document is appended to the section whose category matches exactly.
            uploads.value = uploads.value.filter { it.file.fileId != fileId }
            categories.value = categories.value.map { section ->
                if (section.category != category) section
                else section.copy(documents = section.documents + uploadedFile)
            }
            // A category with no section yet (its first document) gets one, so the document is
            // listed rather than dropped; a refresh brings the server's section title.
            if (categories.value.none { it.category == category }) {
                categories.value = categories.value + UserDocumentsSectionResponse(category, category, listOf(uploadedFile))
            }

            true
        } catch (http: Throwable) {
            when {
                http is HttpResponseException && http.code == 403 -> throw http
                http is RequestCancelledException -> {
                    uploads.value = uploads.value.filter { it.file.fileId != fileId }
                    false
                }
                else -> {
                    val errorState = if (http is HttpResponseException && http.code == 409)
                        FileStatus.ErrorDuplicate
                    else
                        FileStatus.ErrorFailedUploading

                    uploads.value = uploads.value.map { item ->
                        if (item.file.fileId == fileId) {
                            // The file is rebuilt with every field copied except status.
                            LocalFile(
                                item.category,
                                FormFile(
                                    fileId = item.file.fileId,
                                    path = item.file.path,
                                    name = item.file.name,
                                    details = item.file.details,
                                    status = errorState,
                                    remoteFileUrl = item.file.remoteFileUrl
                                ))
                        } else item
                    }

                    false
                }
            }
        }
    }

    fun cancelUploadJobs() {
        // Jobs not yet cancelled stay in the list after cancel() is called on them.
        uploadJobs = uploadJobs.filterNot { it.second.isCancelled }
        uploadJobs.forEach { it.second.cancel() }
    }

    /**
     * A remote file is removed from categories at once, before the server request runs, and is not
     * restored if that request fails. A local file has its job cancelled and its entry dropped.
     */
    fun removeFile(fileId: FormBaseModel) {
        if (fileId is RemoteFileId) {
            categories.value = categories.value.map { wrapper ->
                if (wrapper.documents.any { it.id == fileId.id }) {
                    wrapper.copy(
                        documents = wrapper.documents.filterNot { it.id == fileId.id }
                    )
                }
                else wrapper
            }

            // The loading-state block is built with this use case and then invoked inside the
            // launched coroutine.
            scope.launch {
                SetLoadingStateLambda(this@FormFileUploadUseCase) {
                    formRepository.belsaroApi.let { api ->
                        api.requestWithTokenRetry(false) { api.fetchLinkCall(fileId.id)() }
                    }
                }()
            }
        } else if (fileId is LocalFileId) {
            uploadJobs.filter { it.first == fileId }.forEach { it.second.cancel() }
            uploads.value = uploads.value.filterNot { it.file.fileId == fileId }
        }
    }

    /**
     * The name comes from the content display name, or from the file's own name for a file URI. If
     * there is no row, no name or another scheme, generateFileName is used. When requireFileInfo
     * is false, generateFileName is always used.
     */
    fun addFile(category: String, path: Uri, requireFileInfo: Boolean) {
        val fileName = if (requireFileInfo) {
            when (path.scheme) {
                "content" -> {
                    val cursor = fileReader.contentResolver.query(path, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    cursor?.use {
                        // If the query returns no rows, moveToFirst fails, so the count check
                        // yields null before any column is read.
                        it.moveToFirst()
                        if (it.count == 0) null
                        else it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                }
                "file" -> path.toFile().name
                else -> null
            } ?: fileReader.generateFileName(path)
        } else fileReader.generateFileName(path)

        // Exceptions from uploadNewFile, such as the size limit, are raised inside this launched
        // coroutine, not to the caller of addFile.
        scope.launch {
            SetLoadingStateLambda(this@FormFileUploadUseCase) {
                uploadNewFile(category = category, path = path, name = fileName)
            }()
        }
    }

    // Reads the picked file, lists it as uploading and starts its upload in the background.
    suspend fun uploadNewFile(category: String, path: Uri, name: String) {
        // The whole file is read into memory. If no stream can be opened, nothing is listed and
        // nothing is uploaded.
        val fileAsBytes = fileReader.contentResolver.openInputStream(path)?.use {
            it.readBytes()
        } ?: return

        // For example, 16,000,001 bytes throws here, before any entry is added to uploads.
        if (fileAsBytes.size > maxFileSize) {
            throw Exception("File size is larger than 16mb")
        }

        // This random id is the key that uploadFile and removeFile later use to find the entry and
        // its job.
        val fileId = LocalFileId(UUID.randomUUID().toString())
        uploads.value = uploads.value + LocalFile(
            category,
            FormFile(fileId, path, name, null, FileStatus.Uploading, null))

        val job = scope.async {
            // Every file is sent as "application/pdf", whatever its type.
            val part = FilePart(fileAsBytes, "application/pdf", name)

            uploadFile(category = category, fileId = fileId, file = part)
        }

        // The job is registered only after async has started it.
        uploadJobs = uploadJobs + Pair(fileId, job)
    }

    /** Loads the uploaded documents by category from the server into [categoriesFlow]. */
    suspend fun getAllFiles() {
        // This replaces all sections wholesale, including any a successful upload appended
        // locally.
        categories.value = formRepository.belsaroApi.let { api ->
            api.requestWithTokenRetry { api.fetchSummaryCall()() }
        }
    }

    /**
     * Local files come first, then every remote document, with status text mapped as in the
     * document mapper.
     */
    fun getFileItems(): List<Pair<FormBaseModel, FileStatus>> {
        val localFiles = uploads.value.map { it.file.fileId to it.file.status }
        val remoteFiles = categories.value.flatMap { it.documents }.map {
            RemoteFileId(it.id) to (FileStatus.entries.firstOrNull { status -> status.string == it.status } ?: FileStatus.Unknown)
        }

        return localFiles + remoteFiles
    }
}
