/*
 * Turns the identities response and the app's connections into list items and a status card for
 * the profile screen, and publishes them as StateFlow views backed by MutableStateFlows. The
 * caller must set profileResponse, and elapsedMillis for the timeout, before calling refreshItems.
 * Each refresh rebuilds every item through buildItem, picks one status outcome from a fixed
 * priority order and sets loadingState to true. Configuration such as the upload label, the
 * linking flag, the minimum employment months and the timeout is read once from appState when the
 * instance is built.
 */
package com.belsaro.ui.features.userprofile

import androidx.lifecycle.MutableLiveData
import com.belsaro.R
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.data.AnalyticsAccount
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.data.network.responses.IdentitiesResponse
import com.belsaro.data.network.responses.SdkConfigResponse
import com.belsaro.data.repositories.IdentityRepository
import com.belsaro.ui.components.AnalysisStatus
import com.belsaro.ui.components.ButtonMode
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.features.search.ConnectionItemFactory
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ConnectionInteractor
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.global.usecases.SearchUseCase
import com.belsaro.ui.model.ConnectionState
import com.belsaro.ui.utils.ContextHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * ViewModel for the User Profile screen.
 *
 * Builds the linked account items and the status card from the identities response
 * and exposes them as state flows for the Compose UI.
 */
internal class UserProfileViewModel(
    val appState: AppState,
    val identityRepository: IdentityRepository,
    val itemAndAccountLoader: ConnectionInteractor,
    val trackEventManager: LinkEventTracker,
    val screenEventManager: ConnectionEventTracker,
    val stringFormatter: ContextHolder,
    val searchUseCase: SearchUseCase
) : BaseViewModel() {

    // Data state
    var profileResponse: IdentitiesResponse? = null
    /**
     * Only refreshItems reads this, comparing it with timeoutMillis; nothing in this class
     * advances it, so the caller has to keep it current.
     */
    var elapsedMillis = 0L
    var analyticsEvents: com.belsaro.analytics.data.AnalysisStatus? = null
    var employmentItems: List<AnalyticsAccount> = emptyList()

    // State flows
    val itemsState = MutableStateFlow<List<UserProfileAccountItem>>(emptyList())
    val items: StateFlow<List<UserProfileAccountItem>> = itemsState

    val selectedItemState = MutableStateFlow<DocumentsItem?>(null)
    val selectedItem: StateFlow<DocumentsItem?> = selectedItemState

    /**
     * Starts transparent, and every refresh that has a response replaces it with a preset state or
     * the documents hint.
     */
    val screenState = MutableStateFlow(UserProfileState.TRANSPARENT_STATE)
    val screen: StateFlow<UserProfileState> = screenState

    private val statusCardState = MutableStateFlow<UserProfileStatusCard?>(null)
    val statusCard: StateFlow<UserProfileStatusCard?> = statusCardState

    /**
     * refreshItems sets this to true at the end of every call that has a response and never sets
     * it back to false.
     */
    val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState

    // LiveData for external observers
    val title = MutableLiveData<Unit>()

    // Configuration from app state
    private val documentsLabel: String? = (appState.getAccountInfo()?.docUploadButtonTitle ?: "Upload documents")
        .takeIf { appState.getAccountInfo()?.docUploadEnabled == true }
    /**
     * Read once at construction; in buildItem it decides whether connected items get a details
     * line at all.
     */
    val hasLinkedAccounts = appState.getAccountInfo()?.enabled == true
    /**
     * Falls back to 0, which getMinEmploymentHistory renders as "0 months" when no label is
     * configured.
     */
    val minEmploymentMonths = appState.getAccountInfo()?.minEmploymentLength ?: 0
    /**
     * The screen config gives the timeout in seconds, defaulting to 10 when the config or its
     * field is null, and it is converted to milliseconds, so 10 becomes 10000.
     */
    private val timeoutMillis =
        ((appState.searchLiveData.value as SdkConfigResponse.Config.Internal.Screens?)?.employmentHistory?.timeoutSeconds ?: 10) * 1000L

    /**
     * Refreshes item statuses from all connections and updates UI state.
     * Returns whether every connection has a matching identity.
     */
    fun refreshItems(): Boolean {
        // With no response there is nothing to match, so the call returns false and leaves every
        // flow untouched.
        val profile = profileResponse ?: return false

        val (allItemsHaveData, updatedItems) = run {
            val itemsWithIds = mutableListOf<Pair<String, UserProfileAccountItem>>()
            var allFound = true
            // Items follow the order of appState.connections. A connection whose accountId has no
            // identity still yields an item, built with a null identity, and it clears allFound.
            for ((config, account) in appState.connections) {
                val identity = profile.results.find { it.account == account.accountId }
                if (identity == null) allFound = false
                itemsWithIds.add(account.accountId to buildItem(config, account, identity))
            }
            // Keep the order of the identities response once every connection is matched
            if (allFound) {
                val orderedIds = profile.results.map { it.account }
                // Each item is ranked by the first index of its accountId in results, so results
                // [b, a] with connections [a, b] give items [b, a]. sortWith is stable, so
                // connections sharing an accountId keep their relative order.
                itemsWithIds.sortWith(compareBy { orderedIds.indexOf(it.first) })
            }
            allFound to itemsWithIds.map { (_, item) -> item }
        }

        itemsState.value = updatedItems

        val summary = profile.summary

        // Branches are checked in order. Meeting the minimum wins even when identities are
        // missing, a timeout outranks analysis, and the last two branches are reached only when
        // every connection is matched.
        when {
            summary.meetsMinimumRequirement -> {
                val companyName = appState.config.subtitle
                val state = UserProfileStatusCard(
                    title = Resource(R.string.status_success_title, emptyList()),
                    buttonText = Resource(R.string.status_success_message, listOf(companyName)),
                    state = AnalysisStatus.SUCCESS
                )
                if (statusCardState.value != state) statusCardState.value = state
                screenState.value = UserProfileState.TRANSPARENT_STATE
            }

            // The timeout applies only while some connection lacks an identity; with the default
            // limit of 10000 ms, an elapsedMillis of 10000 or more selects it.
            !allItemsHaveData && elapsedMillis >= timeoutMillis -> {
                val state = UserProfileStatusCard(
                    title = Resource(R.string.status_timeout_title, emptyList()),
                    buttonText = Resource(R.string.status_default_message, emptyList()),
                    state = AnalysisStatus.TIMEOUT
                )
                if (statusCardState.value != state) statusCardState.value = state
                screenState.value = UserProfileState.DEFAULT_TEXT_STATE
            }

            !allItemsHaveData -> {
                val companyName = appState.config.subtitle
                val minEmploymentHistory = getMinEmploymentHistory()
                val state = UserProfileStatusCard(
                    title = Resource(R.string.status_analysis_title, emptyList()),
                    subtitle = Resource(
                        R.string.status_employment_history_description,
                        listOf(companyName, minEmploymentHistory)
                    ),
                    buttonText = Resource(R.string.status_default_message, emptyList()),
                    state = AnalysisStatus.ANALYSIS
                )
                if (statusCardState.value != state) statusCardState.value = state
                screenState.value = UserProfileState.DEFAULT_TEXT_STATE
            }

            // Builds the same card as the else branch; the two differ only in screen state, where
            // refreshing keeps the transparent state instead of showing the documents hint.
            appState.isRefreshing -> {
                val companyName = appState.config.subtitle
                val minEmploymentHistory = getMinEmploymentHistory()
                val state = UserProfileStatusCard(
                    title = Resource(
                        R.string.status_employment_history_description,
                        listOf(companyName, minEmploymentHistory)
                    ),
                    buttonText = Resource(R.string.status_default_message, emptyList()),
                    docUploadButtonText = documentsLabel?.let { Text(it) },
                    state = AnalysisStatus.INSUFFICIENT_DATA,
                    highlightedText = minEmploymentHistory
                )
                if (statusCardState.value != state) statusCardState.value = state
                screenState.value = UserProfileState.TRANSPARENT_STATE
            }

            else -> {
                val companyName = appState.config.subtitle
                val minEmploymentHistory = getMinEmploymentHistory()
                val state = UserProfileStatusCard(
                    title = Resource(
                        R.string.status_employment_history_description,
                        listOf(companyName, minEmploymentHistory)
                    ),
                    buttonText = Resource(R.string.status_default_message, emptyList()),
                    docUploadButtonText = documentsLabel?.let { Text(it) },
                    state = AnalysisStatus.INSUFFICIENT_DATA,
                    highlightedText = minEmploymentHistory
                )
                if (statusCardState.value != state) statusCardState.value = state

                // The hint receives the upload label, or an empty string when uploads are disabled
                // and documentsLabel is null.
                screenState.value = UserProfileState(
                    text = Resource(R.string.status_documents_hint, listOf(documentsLabel.orEmpty())),
                    textColor = R.color.status_documents_hint
                )
            }
        }

        // Always mark content as visible
        loadingState.value = true
        // Returns the match flag whichever status branch ran.
        return allItemsHaveData
    }

    fun buildItem(
        config: ListResponse.DataPartner,
        account: AccountResponse,
        identity: IdentitiesResponse.Identity?
    ): UserProfileAccountItem {
        // The factory must set connectedItemStatus, because both reads of it below use !!.
        val baseItem = ConnectionItemFactory.createItem(appState, config, account)
        val (linkTitle, linkLoading, linkButtonMode) = run {
            // The when is an expression with no else, so these three branches must cover every
            // ConnectionState; each maps to details text, a loading flag and a button mode.
            when (baseItem.connectedItemStatus!!) {
                ConnectionState.ACTION_REQUIRED -> Triple(
                    Resource(R.string.link_status_action_required, emptyList()),
                    false,
                    ButtonMode.ACTION
                )

                ConnectionState.IN_PROGRESS -> Triple(
                    Resource(R.string.link_status_in_progress, emptyList()),
                    true,
                    ButtonMode.NORMAL
                )

                ConnectionState.CONNECTED -> {
                    if (hasLinkedAccounts) {
                        // A matched identity shows its employment history label, or an empty
                        // string if the label is null, and stops loading. An unmatched connected
                        // item shows the connected text and keeps loading until a later refresh
                        // finds its identity.
                        val title = if (identity != null) Text(identity.employmentHistoryLabel ?: "")
                        else Resource(R.string.link_status_connected, emptyList())
                        Triple(title, identity == null, ButtonMode.NORMAL)
                    } else {
                        // With linking disabled, connected items get no details line and no
                        // spinner.
                        Triple(null, false, ButtonMode.NORMAL)
                    }
                }
            }
        }

        return UserProfileAccountItem(
            icon = LinkItemIcon(config.logoUrl, config.name),
            linkItemId = config.id,
            linkItemName = config.name,
            accountId = account.accountId,
            details = linkTitle,
            state = linkButtonMode,
            isLoading = linkLoading,
            status = baseItem.connectedItemStatus!!
        )
    }

    /**
     * Gets human-readable employment history description.
     */
    private fun getMinEmploymentHistory() = appState.getAccountInfo()?.minEmploymentLengthLabel
        ?: "$minEmploymentMonths months"

}
