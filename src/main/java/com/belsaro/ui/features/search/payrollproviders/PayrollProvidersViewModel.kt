package com.belsaro.ui.features.search.payrollproviders

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belsaro.LinkSession
import com.belsaro.analytics.Analytics
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.ui.components.animatedsearch.SearchState
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.features.common.LinkItemBottomSheetsState
import com.belsaro.ui.features.search.model.SearchFollowUpType
import com.belsaro.ui.features.search.model.SelectPayrollProviderConfig
import com.belsaro.ui.global.AppState
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Holds the provider list for the selection screen. init calls loadProviders, so constructing the
 * view model starts loading at once.
 */
@OptIn(FlowPreview::class)
internal class PayrollProvidersViewModel(
    savedStateHandle: SavedStateHandle,
    config: LinkSession,
    val appState: AppState,
    val linkItemNavBottomSheetsState: LinkItemBottomSheetsState,
    val unsupportedPayrollProviderGroupingBottomSheetState: UnsupportedProviderBottomSheetState,
    val animatedSearchState: SearchState,
    private val searchRepository: BelsaroRepository,
    val analytics: Analytics,
    private val screenEventManager: ConnectionEventTracker,
    val trackEventManager: LinkEventTracker
) : BaseViewModel() {
    private val localeCode = analytics
    /**
     * checkNotNull throws IllegalStateException when the saved state has no config under this key,
     * so the screen must be opened with one.
     */
    private val selectConfig = checkNotNull(savedStateHandle.get<SelectPayrollProviderConfig>("SelectPayrollProviderConfig"))
    val providerConfigLazy = lazy(ProviderFlagSupplier(config))
    val configName = config.itemId

    val itemsFlow = MutableStateFlow(listOf<DataPartner>())
    /**
     * itemsState is the same MutableStateFlow instance as itemsFlow, not a read-only view.
     */
    val itemsState = itemsFlow

    /**
     * The doc-upload flow lists the user's payroll partners from the repository. Every other flow
     * lists the payroll providers that the Link API gives for the search term.
     */
    private val isDocUpload = selectConfig.flow == SearchFollowUpType.DOC_UPLOAD

    private val currentLocaleCode = analytics

    var items = listOf<DataPartner>()

    /**
     * The item the providers are asked for: the header shows its logo and name. Null shows the
     * plain title.
     */
    val headerState: DataPartner? = selectConfig.scannerlessItem

    /**
     * Doc upload is offered in the doc-upload follow-up, under the customization's button title.
     */
    val docUploadButtonVisible: Boolean = isDocUpload
    val docUploadButtonTitle: String = config.responseData?.body?.docUploadButtonTitle ?: "Upload documents"

    val otherPayrollProviderTitle: String = config.accountType

    private var loading: Job? = null

    init {
        loadProviders()
        // A term typed into the search field lists its providers once the typing pauses.
        viewModelScope.launch { animatedSearchState.query.drop(1).debounce(200).collect { loadProviders() } }
    }

    fun loadProviders() {
        // A newer term replaces the list that an older one is still waiting for.
        loading?.cancel()
        loading = viewModelScope.launch {
            val term = animatedSearchState.query.value
            val results = if (isDocUpload) {
                // distinct() drops duplicates by equals and keeps the first occurrence in its
                // original order.
                searchRepository.fetchSettings().results.payroll.orEmpty().distinct()
                    // Case-insensitive substring match on name. An empty term matches every partner.
                    .filter { it.name.contains(term, ignoreCase = true) }
            } else {
                // The Link API has already matched its providers to the term.
                searchRepository.fetchPayrollAccounts(term.ifBlank { null })
            }
            // Also lands in Empty when the source list itself was empty.
            if (results.isEmpty()) {
                animatedSearchState.exitTo(SearchState.State.Empty)
            } else {
                animatedSearchState.exitTo(SearchState.State.Results)
            }
            // items mirrors itemsFlow for synchronous readers such as the rank lookup in the click
            // tracker.
            items = results
            itemsFlow.value = results
        }
    }

    fun findItemById(itemId: String): AccountResponse? {
        val accountLiveData = appState.accountLiveData.value
        // Null when accountLiveData has no value or no account's item equals itemId.
        return accountLiveData?.firstOrNull { it.item == itemId }
    }
}
