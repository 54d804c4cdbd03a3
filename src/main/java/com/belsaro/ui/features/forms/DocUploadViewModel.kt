package com.belsaro.ui.features.forms

import com.belsaro.analytics.Analytics
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.features.forms.model.FormFile
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.global.models.toText
import com.belsaro.ui.global.usecases.FormSessionUseCase
import com.belsaro.BelsaroStringIds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belsaro.data.network.LinkClient
import com.belsaro.ui.global.usecases.FormFileUploadUseCase
import kotlinx.coroutines.launch
import java.io.File

/**
 * Exposes the document details and screen state for doc upload; the document details are read
 * once, when the view model is created.
 */
internal class FormViewModel2(
    val navArgs: AttachmentState,
    val formsFileSourcePickerBottomSheetState: DocUploadCancelBottomSheet,
    val formsDeleteDocumentBottomSheetState: DocUploadBottomSheet,
    val formsDocUploadErroneousRemovalSheetState: FormBottomSheetTracked,
    val formsDocUploadProgressInterruptionSheetState: FormBottomSheetScreen,
    val formUseCase: FormSessionUseCase,
    val analytics: Analytics,
    private val screenEventManager: ConnectionEventTracker
) : BaseViewModel() {

    /**
     * filesListModel is read only here, so docType, title and subtitle stay fixed for the life of
     * this view model.
     */
    private val documentInfo = formUseCase.filesListModel

    val docType = documentInfo.fieldId
    internal val canAddMoreDocuments = MutableStateFlow(false)
    val isUploadingState: StateFlow<Boolean> = canAddMoreDocuments

    val documentName = documentInfo.title
    val documentId = documentInfo.subtitle

    /**
     * Starts true, so the screen shows loading until something sets it false.
     */
    internal val hasPendingUploads = MutableStateFlow(true)
    val isLoadingState: StateFlow<Boolean> = hasPendingUploads

    internal val addDocumentButtonText = MutableStateFlow("")
    val errorMessageState: StateFlow<String> = addDocumentButtonText

    internal val documents: MutableStateFlow<List<FormFile>> = MutableStateFlow(emptyList())
    val fieldsState: StateFlow<List<FormFile>> = documents

    /**
     * When doneButtonTitle is null, the default done-button string resource is used.
     */
    val documentType: UiString =
        documentInfo.doneButtonTitle?.let { it.toText() } ?: Resource(BelsaroStringIds.defaultDoneButtonTitle)

    fun trackDocUpload() {
        // Tags the screen event with the field id held in docType.
        screenEventManager.analytics.trackScreen(
            AnalyticsEventName.DOC_UPLOAD,
            mapOf("documentType" to docType)
        )
    }

    // What FormFilesScreen calls; the bodies stand in the action classes beside this one.

    /** Uploads a file confirmed while the screen was away (ProcessPickedUriAction). */
    suspend fun handleProcessPickedUriError() = ProcessPickedUriAction(this)(viewModelScope)

    /** Leaves the screen through goBack, or first asks through the interruption or erroneous-removal sheet. */
    fun onBackPressed(goBack: () -> Unit) = UploadStatusCheck(this, goBack)()

    fun onMoreClick() = SelectDocTypeAction(this)()

    fun onDocumentClick(item: FormFile, onNavigateToPreview: () -> Unit) = DocumentPreviewItemClick(this, onNavigateToPreview)(item)

    fun onFileRemove(item: FormFile) = executeAction(action = FormFileUploadLambda(this, item))

    fun onFileUploadRetry(item: FormFile) = executeAction { RetryFailedUploadContinuation()(this, item) }

    fun onDeleteDocumentConfirm() = executeAction(action = DeleteUploadedFileAction(this))

    /**
     * A confirmed camera photo is uploaded; the uri is cleared first, so it goes up once. Its
     * compiled form is UploadPickerFileFunction.
     */
    fun uploadPickerFileIfNeeded() {
        val fileUri = navArgs.uri
        navArgs.uri = null
        if (fileUri != null) {
            executeAction { UploadPathCoroutine(this, fileUri) }
        }
    }

    /** A sheet over the screen was dismissed: the screen is tracked again. */
    fun onFileSourcePickerDismiss() = trackDocUpload()

    fun trackExitSheetOrigin() = trackDocUpload()

    fun trackUploadInterruptionOrigin() = trackDocUpload()

    /**
     * Leaving the field's files: uploads still running are stopped and failed files dropped, as
     * the interruption and erroneous-removal sheets tell the user before goBack runs.
     */
    fun onBack() {
        val useCase = formUseCase.docUploadUseCase
        useCase.getFileItems()
            .filter { it.second == FileStatus.Uploading || it.second in FileStatus.errorStatuses }
            .forEach { useCase.removeFile(it.first) }
    }
}

internal class DocUploadViewModel(
    savedStateHandle: SavedStateHandle,
    api: LinkClient,
    formsDeleteDocumentBottomSheetState: DocUploadBottomSheet,
    val navArgs: AttachmentState,
    val docUploadUseCase: FormFileUploadUseCase,
    val analytics: Analytics
) : BaseViewModel() {
    val deleteBottomSheetState: DocUploadBottomSheet = formsDeleteDocumentBottomSheetState

    /**
     * Construction fails with IllegalStateException when navArgs.attachment is null.
     */
    val uploadItem: UploadedDocumentItem = checkNotNull(navArgs.attachment)
    val fromDeepLink: Boolean = navArgs.uploading

    /**
     * Both saved-state flags have defaults when absent: deep-link context false, initial flow
     * true.
     */
    val isDeepLinkContext: Boolean = savedStateHandle.get<Boolean>("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT") ?: false

    val isInitialFlow: Boolean = savedStateHandle.get<Boolean>("KEY_DOC_UPLOAD_FLOW_INITIAL") ?: true

    val authToken: String = api.authHeader
    val imageUrl: String? = imageUrlFor(uploadItem)

    val resultState = kotlinx.coroutines.flow.MutableStateFlow<File?>(null)
    val result: kotlinx.coroutines.flow.StateFlow<File?> = resultState

    /** True while the preview image is loading. */
    val loadingFlow = kotlinx.coroutines.flow.MutableStateFlow(true)
    val loading: kotlinx.coroutines.flow.StateFlow<Boolean> = loadingFlow

    private fun imageUrlFor(item: UploadedDocumentItem): String? {
        // A name counts as PDF if its lowercase form contains ".pdf" anywhere, e.g. "Report.PDF"
        // or "a.pdf.png"; PDFs get a null image URL.
        val documentType = with(item.title) {
            when {
                lowercase().contains(".pdf") -> DocumentType.PDF
                else -> DocumentType.IMAGE
            }
        }

        return when (documentType) {
            DocumentType.PDF -> null
            DocumentType.IMAGE -> item.url
        }
    }

    init {
        val isPdf = with(uploadItem.title) {
            lowercase().contains(".pdf")
        }

        // Only PDFs are downloaded; result stays null until the download succeeds, and the job is
        // cancelled with viewModelScope.
        if (isPdf) {
            viewModelScope.launch {
                ViewerFileLoader(this@DocUploadViewModel).load()
            }
        }
    }
}
