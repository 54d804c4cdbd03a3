package com.belsaro.ui.features.forms

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belsaro.analytics.Analytics
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.DocumentsListEvent
import com.belsaro.data.repositories.AccountRepository
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.features.forms.model.CategorizedFile
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.FormFileUploadUseCase
import com.belsaro.ui.utils.ConsentLinkBuilder
import com.belsaro.ui.utils.DispatcherProvider
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.isAuthFlowRequired
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class FormFilesViewModel(
    savedStateHandle: SavedStateHandle,
    val docUploadTypeSelectionSheetState: FormBottomSheetViewModel,
    val formsFileSourcePickerBottomSheetState: UploadFormState,
    val uploadedDocumentsDeleteAllSheetState: FormBottomSheet,
    val formsDeleteDocumentBottomSheetState: DocUploadBottomSheet,
    appState: AppState,
    val navArgs: AttachmentState,
    val docUploadUseCase: FormFileUploadUseCase,
    val formRepository: AccountRepository,
    consentClickHandler: ConsentLinkBuilder,
    val analytics: Analytics,
    val trackEventManager: LinkEventTracker,
) : BaseViewModel() {

    internal var pickerState: DocTypeOption? = null
    /**
     * Both saved-state flags default to false when their key is absent.
     */
    internal val isDocUploadInDeeplink: Boolean =
        savedStateHandle.get<Boolean>("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT") ?: false
    internal val popScreenOnBack: Boolean =
        savedStateHandle.get<Boolean>("KEY_NAV_POP_SCREEN_ON_BACK") ?: false

    /**
     * Boolean `and` does not short-circuit, so isAuthFlowRequired is evaluated even inside a deep
     * link.
     */
    internal val hasConsent: NavIcon =
        NavIcon.navIconFor(!isDocUploadInDeeplink and appState.linkState.isAuthFlowRequired())

    /**
     * checkNotNull throws IllegalStateException when consentConfig is null, so construction fails
     * without a consent config.
     */
    val consentState: ConsentClickableTextConfig =
        checkNotNull(appState.linkState.consentConfig).let { consent ->
            consentClickHandler.buildLinkedText(
                consent.docUploadMoreText,
                consent,
                DispatcherProvider.dispatcher(),
            )
        }

    /**
     * The value is 0 when any step in the settings chain is null.
     */
    internal val maxDocuments: Int =
        appState.linkState.linkConfig?.internalSettings?.additionalDocUploadConfig?.maxItems ?: 0

    /**
     * The mutable flows stay private, and callers only see read-only StateFlow views.
     */
    private val _isSubmitting = MutableStateFlow(false)
    internal val isSubmittingFlow: StateFlow<Boolean> = _isSubmitting

    private val _isUploading = MutableStateFlow(false)
    internal val isUploadingFlow: StateFlow<Boolean> = _isUploading

    private val _documents = MutableStateFlow<List<CategorizedFile>>(emptyList())
    internal val documentsFlow: StateFlow<List<CategorizedFile>> = _documents

    private val _selectedDocuments = MutableStateFlow<List<CategorizedFile>>(
        emptyList()
    )
    internal val selectedDocumentsFlow: StateFlow<List<CategorizedFile>> = _selectedDocuments

    private val _isDeleting = MutableStateFlow(false)
    internal val isDeletingFlow: StateFlow<Boolean> = _isDeleting

    internal val userLocale: String = appState.connectionDisplayModel.locale

    /**
     * The state observer is launched before the first document load is requested. Every new
     * instance loads its documents once on construction.
     */
    init {
        viewModelScope.launch(
            block = ObserveFormStateJob(
                viewModel = (this@FormFilesViewModel)
            )
        )
        fetchDocuments()
    }

    internal fun fetchDocuments() {
        launchJob(
            LoadFormFilesContinuation(
                viewModel = (this@FormFilesViewModel)
            )
        )
    }

    internal fun trackScreenViewed() {
        analytics.sendEvent(
            eventName = DocumentsListEvent.name,
            properties = DocumentsListEvent.properties,
        )
    }
}
