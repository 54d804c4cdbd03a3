package com.belsaro.ui.features.forms

import com.belsaro.analytics.Analytics
import com.belsaro.analytics.ScreenEventManager
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.global.models.toText
import com.belsaro.ui.global.usecases.FormSessionUseCase
import com.belsaro.BelsaroStringIds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes the document details and screen state for doc upload; the document details are read
 * once, when the view model is created.
 */
internal class DocUploadViewModel(
    private val navArgs: DocUploadScreenParams,
    val formsFileSourcePickerBottomSheetState: FormsFileSourcePickerBottomSheetState,
    val formsDeleteDocumentBottomSheetState: FormsDeleteDocumentBottomSheetState,
    val formsDocUploadErroneousRemovalSheetState: FormsDocUploadErroneousRemovalSheetState,
    val formsDocUploadProgressInterruptionSheetState: FormsDocUploadProgressInterruptionSheetState,
    val formUseCase: FormSessionUseCase,
    val analytics: Analytics,
    private val screenEventManager: ScreenEventManager
) : BaseViewModel() {

    /**
     * getFilesListModel is called only here, so docType, title and subtitle stay fixed for the
     * life of this view model.
     */
    private val documentInfo = formUseCase.getFilesListModel()

    val docType = documentInfo.fieldId
    private val _isUploading = MutableStateFlow(false)
    val isUploading: StateFlow<Boolean?> = _isUploading

    val documentName = documentInfo.title
    val documentId = documentInfo.subtitle

    /**
     * Starts true, so the screen shows loading until something sets it false.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _errorMessage = MutableStateFlow("")
    val errorMessage: StateFlow<String> = _errorMessage

    private val _fields: MutableStateFlow<List<FormFragmentField>> = MutableStateFlow(emptyList())
    val fields: StateFlow<List<FormFragmentField?>?> = _fields

    /**
     * When doneButtonTitle is null, the default done-button string resource is used.
     */
    val documentType: UiString =
        documentInfo.doneButtonTitle?.let { it.toText() } ?: Resource(BelsaroStringIds.defaultDoneButtonTitle)

    fun trackDocUpload() {
        // Tags the screen event with the field id held in docType.
        screenEventManager.analytics.trackScreenEvent(
            AnalyticsEventName.DOC_UPLOAD,
            mapOf("documentType" to docType)
        )
    }
}
