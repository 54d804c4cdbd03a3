package com.belsaro.ui.global.usecases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belsaro.LinkSession
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.data.AnalyticsListItem
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.data.repositories.RefreshRepository
import com.belsaro.data.repositories.SearchRepository
import com.belsaro.ui.features.search.AccountItem
import com.belsaro.ui.features.search.model.CategoryAndSuggestions
import com.belsaro.ui.features.search.model.SearchCategory
import com.belsaro.ui.features.search.toConnectionItem
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.global.models.TrackedSearchQuery
import com.belsaro.ui.utils.Event
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.sql.Timestamp

internal class SearchUseCase(
    private val appState: AppState,
    private val searchRepository: SearchRepository,
    private val accountRepository: RefreshRepository,
    private val trackEventManager: LinkEventTracker,
    private val config: LinkSession,
) {

    // Suggestions of the currently selected filter category
    val connectionsLiveData = MutableLiveData<List<Any>>()
    val filtersLiveData = MutableLiveData<List<CategoryAndSuggestions>>()
    private val loadingLiveData = MutableLiveData(false)
    val itemsLiveData = MutableLiveData<List<AccountItem>>()
    private val eventLiveData = MutableLiveData<Event<Unit>>()

    val resultsFlow = MutableStateFlow<List<AccountItem>>(listOf())
    private val stateFlow = MutableStateFlow(SearchResultsState.INITIAL)

    var currentState: DataPartnerAccount? = null
    private var linkedItems: List<DataPartner> = emptyList()
    private var selectedFilter: SearchCategory? = null

    private var linkItems: List<DataPartner>? = null
    private var searchTerm: String? = null
    private var filterId: String? = null
    private var isLoading = false
    /**
     * Set by clearSearch and read by exactly one publishResults, which forces showResults false
     * and then resets the flag.
     */
    private var isCleared = false

    val linkEvent = eventLiveData as LiveData<Event<Unit>>
    val loading = loadingLiveData as LiveData<Boolean>
    val searchState = stateFlow as StateFlow<SearchResultsState>

    suspend fun loadFilters() {
        if (config.sdkConfig?.data?.showFilters == false ||
            (config.isDirectDeposit && !appState.isConnected) ||
            config.items.size > 1 ||
            filtersLiveData.value != null
        ) return

        // A null result leaves filtersLiveData null, so the final guard above lets a later call
        // retry.
        filtersLiveData.value = coroutineScope { fetchFilters() }
        // This picks the first category, or none when the list is empty or null, which leaves
        // connections empty.
        selectFilter(filtersLiveData.value?.firstOrNull()?.category)
    }

    suspend fun loadConnections() {
        try {
            isLoading = true
            val connections = accountRepository.refresh()
            appState.updateConnections(connections.results.orEmpty())
            loadLinkAccounts()
        } finally {
            isLoading = false
        }
    }

    internal suspend fun loadLinkAccounts() {
        val accounts = appState.itemsLiveData.value?.map { it.item }.orEmpty()
        if (accounts.isEmpty()) {
            // The early return bypasses the finally below, so isLoading is cleared here as well.
            isLoading = false
            linkedItems = emptyList()
            refreshResults()
            publishResults(null)
            return
        }

        try {
            linkedItems = searchRepository.fetchPayrollAccounts(accounts)
        } finally {
            isLoading = false
        }
        refreshResults()
        publishResults(null)
    }

    internal suspend fun updateQuery(text: String?, filterId: String?) {
        searchTerm = text
        this.filterId = filterId
        if (!text.isNullOrBlank()) {
            trackEventManager.analytics.track("Search Term Updated", mapOf("term" to text))
            trackEventManager.logger.log("search - term updated", mapOf("term" to text))
            // Debounces typing before searching
            delay(200)
        }

        // This reads searchTerm rather than text because a newer call may have replaced it during
        // the debounce.
        if (!searchTerm.isNullOrBlank()) {
            performSearch()
        } else {
            // A blank term still searches when several items are configured or a filter is chosen.
            // Otherwise the results are cleared.
            if (config.items.size > 1 || !filterId.isNullOrBlank()) {
                performSearch()
            } else {
                clearSearch()
            }
        }
    }

    fun selectFilter(filter: SearchCategory?) {
        selectedFilter = filter
        connectionsLiveData.value = filtersLiveData.value?.find { it.category == filter }?.suggestions.orEmpty()
    }

    fun requestLink() {
        eventLiveData.value = Event(Unit)
    }

    fun findConnection(it: AccountItem): AccountResponse? =
        appState.itemsLiveData.value?.find { connection -> connection.item == it.linkItem.id }

    fun linkItemToConnection(linkItem: DataPartner): AccountItem {
        val connection = appState.itemsLiveData.value?.find { it.item == linkItem.id }
        return toConnectionItem(appState, linkItem, connection)
    }

    private suspend fun fetchFilters(): List<CategoryAndSuggestions>? {
        return try {
            if (config.sdkConfig?.data?.filtersEnabled != true) {
                null
            } else {
                searchRepository.fetchFilters()
            }
        } catch (e: Throwable) {
            null
        }
    }

    private suspend fun refreshResults() {
        val items = linkedItems.map { linkItemToConnection(it) }
        val disconnectedAccounts = items.filter {
            findConnection(it)?.requiresAttention(listOf(config.userToken, config.apiHost)) == true
        }

        loadingLiveData.value = false
        // Holds only the linked items whose account requires attention. resultsFlow holds the
        // search results.
        itemsLiveData.value = disconnectedAccounts

        val connections = appState.itemsLiveData.value.orEmpty().mapNotNull { connection ->
            val linkItem = linkedItems.find { it.id == connection.item }
            if (linkItem != null) Pair(linkItem, connection) else null
        }
        // Only accounts with a matching linked item that require attention are kept. Accounts
        // without a matching item are dropped.
        appState.connections = connections.filter {
            it.second.requiresAttention(listOf(appState.config.userToken, appState.config.apiHost))
        }.toSet()

        disconnectedAccounts.filter {
            it.connectionStatus?.isInProgress() == true || it.payDistributionStatus?.isInProgress() == true
        }.let {
            if (it.isNotEmpty()) {
                // This suspends for 4 s, so refreshResults and the publishResults call after it
                // wait too.
                showSlowHint()
            }
        }
    }

    private suspend fun showSlowHint() {
        delay(4000)
        loadingLiveData.postValue(true)
    }

    private suspend fun performSearch() {
        val text = searchTerm
        val event = if (!text.isNullOrBlank()) {
            TrackedSearchQuery(searchTerm!!, Timestamp(System.currentTimeMillis()))
        } else {
            null
        }
        val linkItems = searchRepository.fetchLinks(config.items, filterId, searchTerm)
        // Results of an outdated query are dropped
        if (text != searchTerm) {
            return
        }
        this.linkItems = linkItems
        publishResults(event)
    }

    private fun clearSearch() {
        // isCleared is set before publishing so that this publish hides results. searchTerm and
        // filterId are nulled only after it runs.
        isCleared = true
        linkItems = null
        resultsFlow.value = emptyList()
        publishResults(null)
        searchTerm = null
        filterId = null
    }

    private fun publishResults(event: TrackedSearchQuery?) {
        // Nothing is published while connections load. loadLinkAccounts clears isLoading before
        // calling this, so the pending results appear then.
        if (isLoading) {
            return
        }
        val items = linkItems ?: emptyList()
        val results = items.map { linkItemToConnection(it) }
        val searchSettings = appState.searchSettings
        if (searchSettings != null && searchSettings.enabled) {
            val showResults = !isCleared && (searchTerm != null || results.isNotEmpty())
            val termLength = searchTerm?.length ?: 0
            // With the default 5, a term like "acme" (4 characters) cannot request an item.
            val minTermLength = appState.customization.value?.search?.minTermLength ?: 5
            val canRequestItem = termLength >= minTermLength &&
                config.sdkConfig?.data?.itemRequestEnabled == true
            stateFlow.value = SearchResultsState(showResults, canRequestItem)
        }
        resultsFlow.value = results
        if (event != null) {
            val analytic = resultsFlow.value.map { m ->
                AnalyticsListItem(m.linkItem.id, m.linkItem.name, m.errorCode, m.connectionStatus?.getString(), m.platform)
            }
            val end = System.currentTimeMillis()

            trackEventManager.trackSearchResults(
                searchTerm,
                analytic,
                Timestamp(end).time - event.timestamp.time
            )
        }
        isCleared = false
    }
}
