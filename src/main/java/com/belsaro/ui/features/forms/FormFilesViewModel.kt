/*
 * Holds the state for the uploaded-form-files screen. Deeplink and back-navigation flags come from
 * the SavedStateHandle, and the consent text, navigation icon and document limit come from the app
 * config. Each screen value is a MutableStateFlow paired with a read-only StateFlow for the UI.
 * Construction starts observing form state in viewModelScope and then loads the document list.
 */
package com.belsaro.ui.features.forms

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belsaro.analytics.Analytics
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.DocumentsListEvent
import com.belsaro.data.repositories.AccountRepository
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.FormFileUploadUseCase
import com.belsaro.ui.utils.ConsentLinkBuilder
import androidx.compose.ui.text.font.FontWeight
import com.belsaro.ui.theme.emphasized
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.NavIconKt
import com.belsaro.ui.utils.isAuthFlowRequired
import androidx.compose.ui.text.SpanStyle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class FormFilesViewModel(
    savedStateHandle: SavedStateHandle,
    val docUploadTypeSelectionSheetState: FormBottomSheetViewModel,
    val formsFileSourcePickerBottomSheetState: DocUploadCancelBottomSheet,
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

    internal var pickerState: DocUploadTypeSelectionOption? = null
    /**
     * A missing key counts as false, and so does popScreenOnBack below.
     */
    internal val isDocUploadInDeeplink: Boolean =
        savedStateHandle.get<Boolean>("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT") ?: false
    internal val popScreenOnBack: Boolean =
        savedStateHandle.get<Boolean>("KEY_NAV_POP_SCREEN_ON_BACK") ?: false

    /**
     * Both operands of the infix and are evaluated. The flag is true only outside a deeplink when
     * the config requires the auth flow. Example: deeplink true gives false whatever the config
     * says.
     */
    internal val hasConsent: NavIcon =
        NavIconKt.navIconFor(!isDocUploadInDeeplink and isAuthFlowRequired(appState.config))

    /**
     * Construction throws IllegalStateException when the config has no itemModel. The more-text is
     * built with link styling in linkText colour and emphasized weight.
     */
    val consentState: ConsentClickableTextConfig =
        checkNotNull(appState.config.itemModel).let { consent ->
            consentClickHandler.buildLinkedText(
                consent.docUploadMoreText,
                consent,
                SpanStyle(color = ThemeColors.linkText, fontWeight = FontWeight.emphasized),
            )
        }

    /**
     * Falls back to 0 when any step of the config path is null.
     */
    internal val maxDocuments: Int =
        appState.config.responseData?.internal?.forms?.additionalDocUploadMaxItems ?: 0

    internal val isLoading = MutableStateFlow(false)
    /**
     * Read-only view of isLoading. The other Flow properties below pair with their mutable flows
     * in the same way, so collectors see every value written to the mutable flow.
     */
    internal val isSubmittingFlow: StateFlow<Boolean> = isLoading

    internal val isDeletingAll = MutableStateFlow(false)
    internal val isDeletingAllFlow: StateFlow<Boolean> = isDeletingAll

    internal val documents = MutableStateFlow<List<Section>>(emptyList())
    internal val documentsFlow: StateFlow<List<Section>> = documents

    internal val docTypeOptions = MutableStateFlow<List<DocUploadTypeSelectionOption>>(
        emptyList()
    )
    internal val selectedDocumentsFlow: StateFlow<List<DocUploadTypeSelectionOption>> = docTypeOptions

    internal val canAddMore = MutableStateFlow(false)
    internal val canAddMoreFlow: StateFlow<Boolean> = canAddMore

    internal val formId: String = appState.getConnectionDisplayModel().templateId

    /**
     * observeFormState is tied to viewModelScope, so it is cancelled when the view model is
     * cleared.
     */
    init {
        viewModelScope.launch {
            observeFormState()
        }
        fetchDocuments()
    }

    /**
     * executeAction runs the LoadFormFilesContinuation bound to this view model. The same entry
     * point also serves later refreshes.
     */
    internal fun fetchDocuments() {
        executeAction {
            LoadFormFilesContinuation(
                viewModel = (this@FormFilesViewModel)
            )()
        }
    }

    internal fun trackScreen() {
        analytics.sendEvent(
            eventName = DocumentsListEvent.name,
            props = DocumentsListEvent.properties,
        )
    }
}
