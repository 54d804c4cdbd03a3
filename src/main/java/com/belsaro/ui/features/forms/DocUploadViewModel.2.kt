package com.belsaro.ui.features.forms

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belsaro.analytics.Analytics
import com.belsaro.data.network.LinkClient
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.global.usecases.FormFileUploadUseCase
import kotlinx.coroutines.launch

class DocUploadViewModel(
    savedStateHandle: SavedStateHandle,
    api: LinkClient,
    formsDeleteDocumentBottomSheetState: DocUploadBottomSheet,
    private val navArgs: DocUploadViewModelHolder,
    private val docUploadUseCase: FormFileUploadUseCase,
    private val analytics: Analytics
) : BaseViewModel() {
    val deleteBottomSheetState: DocUploadBottomSheet = formsDeleteDocumentBottomSheetState

    /**
     * Construction fails with IllegalStateException when navArgs.selected is null.
     */
    private val uploadItem: CategorizedFile = checkNotNull(navArgs.selected)
    val fromDeepLink: Boolean = navArgs.uploading

    /**
     * Both saved-state flags have defaults when absent: deep-link context false, initial flow
     * true.
     */
    private val isDeepLinkContext: Boolean = savedStateHandle.get<Boolean>("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT") ?: false

    val isInitialFlow: Boolean = savedStateHandle.get<Boolean>("KEY_DOC_UPLOAD_FLOW_INITIAL") ?: true

    val authToken: String = api.getAuthHeader()
    val imageUrl: String? = imageUrlFor(uploadItem)

    private val resultState = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)
    val result: kotlinx.coroutines.flow.StateFlow<String?> = resultState

    /** True while the preview image is loading. */
    val loadingFlow = kotlinx.coroutines.flow.MutableStateFlow(true)
    val loading: kotlinx.coroutines.flow.StateFlow<Boolean> = loadingFlow

    private fun imageUrlFor(item: CategorizedFile): String? {
        // A name counts as PDF if its lowercase form contains ".pdf" anywhere, e.g. "Report.PDF"
        // or "a.pdf.png"; PDFs get a null image URL.
        val documentType = with(item.fileName) {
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
        val isPdf = with(uploadItem.fileName) {
            lowercase().contains(".pdf")
        }

        // Only PDFs are downloaded; result stays null until the download returns, and the job is
        // cancelled with viewModelScope.
        if (isPdf) {
            viewModelScope.launch {
                resultState.value = docUploadUseCase.downloadDocument(uploadItem, authToken)
            }
        }
    }
}
