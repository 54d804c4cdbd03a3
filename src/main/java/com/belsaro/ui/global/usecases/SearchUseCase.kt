/*
 * Drives a partner search screen: it loads category suggestions, refreshes the user's connected
 * accounts, runs debounced searches through the repository, and publishes the mapped results along
 * with a "can't find" banner state. Repository data lands in two private lists: linkedItems holds
 * the partners behind the user's accounts, and linkItems holds the search hits. Both are turned
 * into AccountItems by linkItemToConnection and sent out through LiveData and StateFlow fields.
 * While loadConnections runs, isLoading is set, and publishResults does nothing until it is
 * cleared.
 */
package com.belsaro.ui.global.usecases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.belsaro.LinkSession
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.data.AnalyticsListItem
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.data.repositories.RefreshRepository
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.ui.features.search.AccountItem
import com.belsaro.ui.features.search.model.CategoryAndSuggestions
import com.belsaro.ui.features.search.model.SearchCategory
import com.belsaro.ui.features.search.ConnectionItemFactory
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
    internal val searchRepository: BelsaroRepository,
    private val accountRepository: RefreshRepository,
    private val trackEventManager: LinkEventTracker,
    private val config: LinkSession,
) {

    // Suggestions of the currently selected filter category
    val connectionsLiveData = MutableLiveData<List<DataPartner>>()
    /**
     * Stays null until loadFilters stores a fetch; once it holds a value, later loadFilters calls
     * return without fetching again.
     */
    val filtersLiveData = MutableLiveData<List<CategoryAndSuggestions>>()
    private val loadingLiveData = MutableLiveData(false)
    val itemsLiveData = MutableLiveData<List<AccountItem>>()
    private val eventLiveData = MutableLiveData<Event<Unit>>()

    /**
     * Replaced on every publishResults that is not skipped by isLoading; clearSearch also empties
     * it directly.
     */
    val resultsFlow = MutableStateFlow<List<AccountItem>>(listOf())
    /**
     * Only written when getFormInfo returns enabled settings, so otherwise it keeps its last
     * value.
     */
    val stateFlow = MutableStateFlow(CantFindLinkItemConfig.DEFAULT)

    var currentState: DataPartnerAccount? = null

    /**
     * Whether search is on in the app state; picking an account turns it off.
     */
    val searchEnabled: Boolean get() = appState.searchEnabled
    /**
     * Partners behind the user's accounts, filled by loadLinkAccounts and read by refreshResults.
     */
    private var linkedItems: List<DataPartner> = emptyList()
    var filter: SearchCategory? = null
        private set

    /**
     * Hits of the last accepted search; null after clearSearch, which publishResults treats as an
     * empty list.
     */
    private var linkItems: List<DataPartner>? = null
    var searchTerm: String? = null
        private set
    private var filterId: String? = null
    /**
     * True while loadConnections runs; any publishResults call during that time returns at once.
     */
    private var isLoading = false
    /**
     * Set by clearSearch and reset at the end of publishResults, so it hides results for exactly
     * one publish.
     */
    private var isCleared = false

    val linkEvent = eventLiveData as LiveData<Event<Unit>>
    val loading = loadingLiveData as LiveData<Boolean>
    val searchState = stateFlow as StateFlow<CantFindLinkItemConfig>

    /**
     * The categories with their suggestions, once fetched. A fetch that gave none (an expired
     * token, say) leaves filtersLiveData null, and that null is not passed on.
     */
    fun getSuggestionsListLiveFun(): LiveData<List<CategoryAndSuggestions>> =
        MediatorLiveData<List<CategoryAndSuggestions>>().apply {
            addSource(filtersLiveData) { if (it != null) value = it }
        }

    suspend fun loadFilters() {
        // Only an explicit false on showCategories skips here; a missing responseData gets past
        // this check, and fetchFilters then returns null.
        if (config.responseData?.body?.showCategories == false ||
            (appState.isDirectDeposit() && appState.connections.isEmpty()) ||
            config.items.size > 1 ||
            filtersLiveData.value != null
        ) return

        filtersLiveData.value = coroutineScope { fetchFilters() }
        // If the fetch gave null, this selects null, which sets connectionsLiveData to an empty
        // list.
        selectFilter(filtersLiveData.value?.firstOrNull()?.category)
    }

    suspend fun loadConnections() {
        try {
            isLoading = true
            // If refresh throws, the exception propagates and the finally block still clears
            // isLoading.
            val connections = accountRepository.refresh()
            appState.updateConnections(connections.results.orEmpty())
            loadLinkAccounts()
        } finally {
            isLoading = false
        }
    }

    internal suspend fun loadLinkAccounts() {
        val accounts = appState.accountLiveData.value?.map { it.item }.orEmpty()
        if (accounts.isEmpty()) {
            isLoading = false
            linkedItems = emptyList()
            refreshResults()
            // isLoading was cleared just above, so this publish is not skipped; passing null sends
            // no analytics.
            publishResults(null)
            return
        }

        try {
            // If this throws, linkedItems keeps its previous value and no results are refreshed or
            // published.
            linkedItems = searchRepository.fetchLinkSearch(accounts)
        } finally {
            isLoading = false
        }
        refreshResults()
        publishResults(null)
    }

    internal suspend fun updateQuery(text: String?, filterId: String?) {
        // Stored before the delay, so a newer call overwrites searchTerm while this one waits.
        searchTerm = text
        this.filterId = filterId
        if (!text.isNullOrBlank()) {
            trackEventManager.analytics.sendRawEvent("Search Term Updated", mapOf("term" to text))
            trackEventManager.uiEventsDispatcher.dispatchUiEvent("search - term updated", mapOf("term" to text))
            // Debounces typing before searching
            delay(200)
        }

        // Reads searchTerm, not text, so after the delay the newest term decides whether to
        // search.
        if (!searchTerm.isNullOrBlank()) {
            performSearch()
        } else {
            // A blank term still searches when several items are configured or a filter id is set,
            // for example to browse one category; otherwise the search is cleared.
            if (config.items.size > 1 || !filterId.isNullOrBlank()) {
                performSearch()
            } else {
                clearSearch()
            }
        }
    }

    fun selectFilter(filter: SearchCategory?) {
        this.filter = filter
        // Only DataPartner suggestions of the matching category are kept; a null or unmatched
        // filter gives an empty list.
        connectionsLiveData.value = filtersLiveData.value?.find { it.category == filter }?.suggestions.orEmpty().filterIsInstance<DataPartner>()
    }

    /**
     * Reports that the user went on with the selected item.
     */
    fun trackItemSelected() {
        trackEventManager.uiEventsDispatcher.dispatchUiEvent("search - link item selected")
    }

    fun requestLink() {
        eventLiveData.value = Event(Unit)
    }

    fun findConnection(it: AccountItem): AccountResponse? =
        appState.accountLiveData.value?.find { connection -> connection.item == it.dataPartner.id }

    fun linkItemToConnection(linkItem: DataPartner): AccountItem {
        // An account matches when its item equals the partner's id; with no match, connection is
        // null.
        val connection = appState.accountLiveData.value?.find { it.item == linkItem.id }
        return ConnectionItemFactory.createItem(appState, linkItem, connection)
    }

    private suspend fun fetchFilters(): List<CategoryAndSuggestions>? {
        return try {
            if (config.responseData?.body?.showCategories != true) {
                null
            } else {
                // One entry per category, in SearchCategory's order, each with its suggestions.
                val response = searchRepository.fetchSettings()
                // Any Throwable from the fetch makes the whole result null instead of a partial
                // list.
                SearchCategory.entries.map { category ->
                    val suggestions = when (category) {
                        SearchCategory.Popular -> response.results.popular
                        SearchCategory.Employer -> response.results.employer
                        SearchCategory.Gig -> response.results.gig
                        SearchCategory.Benefits -> response.results.benefits
                        SearchCategory.Payroll -> response.results.payroll
                    }
                    CategoryAndSuggestions(
                        response.isGlobalSuggestion,
                        category,
                        suggestions.orEmpty()
                    )
                }
            }
        } catch (e: Throwable) {
            null
        }
    }

    private suspend fun refreshResults() {
        val items = linkedItems.map { linkItemToConnection(it) }
        // An item counts as disconnected when its matching account reports requiresAttention for
        // the user token and API host.
        val disconnectedAccounts = items.filter {
            findConnection(it)?.requiresAttention(listOf(config.userToken, config.apiHost)) == true
        }

        loadingLiveData.value = false
        itemsLiveData.value = disconnectedAccounts

        // Each account is paired with the linked partner of the same id, and accounts with no
        // partner are dropped.
        val connections = appState.accountLiveData.value.orEmpty().mapNotNull { connection ->
            val linkItem = linkedItems.find { it.id == connection.item }
            if (linkItem != null) Pair(linkItem, connection) else null
        }
        appState.connections = connections.filter {
            it.second.requiresAttention(listOf(appState.config.userToken, appState.config.apiHost))
        }

        // When any disconnected item is in progress, showSlowHint suspends for 4 seconds, so
        // refreshResults, and loadLinkAccounts with it, returns only after that.
        disconnectedAccounts.filter {
            it.partnerStatus?.isInProgress() == true || it.payDistributionStatus?.isInProgress() == true
        }.let {
            if (it.isNotEmpty()) {
                showSlowHint()
            }
        }
    }

    private suspend fun showSlowHint() {
        delay(4000)
        // Turns loading back on 4 seconds after refreshResults set it to false.
        loadingLiveData.postValue(true)
    }

    private suspend fun performSearch() {
        val text = searchTerm
        // The timestamp is taken before the fetch, so the reported duration includes the network
        // call.
        val event = if (!text.isNullOrBlank()) {
            TrackedSearchQuery(searchTerm!!, Timestamp(System.currentTimeMillis()))
        } else {
            null
        }
        val linkItems = searchRepository.fetchLinkItems(config.items, filterId, searchTerm)
        // Results of an outdated query are dropped
        if (text != searchTerm) {
            return
        }
        this.linkItems = linkItems
        publishResults(event)
    }

    fun clearSearch() {
        isCleared = true
        linkItems = null
        resultsFlow.value = emptyList()
        publishResults(null)
        // Cleared only after publishing, so that publish still measures the old term's length for
        // canRequestItem.
        searchTerm = null
        filterId = null
    }

    private fun publishResults(event: TrackedSearchQuery?) {
        if (isLoading) {
            return
        }
        val items = linkItems ?: emptyList()
        val results = items.map { linkItemToConnection(it) }
        val searchSettings = appState.getFormInfo()
        if (searchSettings != null && searchSettings.enabled) {
            // After clearSearch, isCleared forces false. Otherwise any non-null term, even with
            // zero hits, shows results.
            val showResults = !isCleared && (searchTerm != null || results.isNotEmpty())
            val termLength = searchTerm?.length ?: 0
            // Defaults to 5: "walm" (length 4) cannot request an item, while "walmart" (length 7)
            // can, if showCantFindLinkItemAtTop is true.
            val minTermLength = config.responseData?.internal?.screens?.search?.pinMissingEmployerItemAtTopMinCharacterCount ?: 5
            val canRequestItem = termLength >= minTermLength &&
                config.responseData?.body?.showCantFindLinkItemAtTop == true
            stateFlow.value = CantFindLinkItemConfig(showResults, canRequestItem)
        }
        resultsFlow.value = results
        if (event != null) {
            // Built from the results just published; the duration is the current time minus the
            // timestamp taken when performSearch started.
            val analytic = resultsFlow.value.map { m ->
                AnalyticsListItem(m.dataPartner.id, m.dataPartner.name, m.partnerErrorCode, m.partnerStatus?.string, m.accountId)
            }
            val end = System.currentTimeMillis()

            trackEventManager.trackSearchResults(
                searchTerm,
                ArrayList(analytic),
                Timestamp(end).time - event.timestamp.time
            )
        }
        isCleared = false
    }
}
