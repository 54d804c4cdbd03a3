/*
 * Holds login screen state as StateFlows and starts loading contact information as soon as it is
 * built. Construction reads the target item from the app state's fields, seeds the error from the
 * app-wide error state, then runs LoadContactInfoAction through executeAction. fetchAccount
 * resolves a data partner by id, preferring the app state's selected connection, otherwise
 * searching the repository and storing the result there. trackScreen reports the current error
 * with the verification screen event.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.data.network.LinkClient
import com.belsaro.data.network.exceptions.DataPartnerNotFoundException
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.features.search.AccountItem
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ErrorState
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.utils.NavIconKt
import com.belsaro.ui.utils.isAuthFlowRequired
import com.belsaro.ui.utils.NavIcon
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class LoginViewModel(
    val belsaroApi: LinkClient,
    val appState: AppState,
    val authFormState: LoginFormStore,
    val progressInterruptionBottomSheetState: ProgressInterruptionState,
    val searchRepository: BelsaroRepository,
    val screenEventManager: ConnectionEventTracker,
    val trackEventManager: LinkEventTracker,
    val accountUseCase: AccountUseCase
) : BaseViewModel() {

    /**
     * Chosen once at construction from whether the app config requires the auth flow; later config
     * changes do not update it.
     */
    val uiConfig: NavIcon = NavIconKt.navIconFor(isAuthFlowRequired(appState.config))

    /**
     * Each underscored flow is public and mutable; the plain-named property is the same object
     * typed as StateFlow, not a copy.
     */
    val _query = MutableStateFlow("")
    val query = _query as StateFlow<String>

    val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading as StateFlow<Boolean>

    private val _error = MutableStateFlow<ErrorState?>(null)
    val error = _error as StateFlow<ErrorState?>

    val _selectedPartner = MutableStateFlow<ListResponse.DataPartner?>(null)
    val selectedPartner = _selectedPartner as StateFlow<ListResponse.DataPartner?>

    val _searchTerm = MutableStateFlow("")
    val searchTerm = _searchTerm as StateFlow<String>

    val _searchResult = MutableStateFlow<Pair<AccountItem, AccountResponse?>?>(null)
    val searchResult = _searchResult as StateFlow<Pair<AccountItem, AccountResponse?>?>

    val _uiStrings = MutableStateFlow<Map<String, UiString>>(emptyMap())
    val uiStrings = _uiStrings as StateFlow<Map<String, UiString>>

    init {
        // checkNotNull throws IllegalStateException if the fields value, data partner, help schema
        // or target item is null, so the view model cannot be built without them.
        val dataPartner = checkNotNull(appState.fieldsLiveData.value?.dataPartner?.loginHelpSchema?.targetItem)
        _error.value = appState.errorState
        executeAction { LoadContactInfoAction(this, dataPartner)() }
    }

    // Reuses the selected connection when it matches the id, otherwise loads it and caches it.
    suspend fun fetchAccount(id: String): ListResponse.DataPartner {
        appState.selectedConnection?.let { account ->
            if (account.id == id) {
                return account
            }
        }

        val response = searchRepository.fetchLinkSearch(
            linkItemIds = listOf(id)
        )

        // An empty search result raises DataPartnerNotFoundException; if several come back, only
        // the first is used.
        val account = response.firstOrNull() ?: throw DataPartnerNotFoundException
        // Caching here lets a second call with the same id return at the check above without a
        // repository request.
        appState.selectedConnection = account

        return account
    }

    fun trackScreen() {
        // Both values are null when no error is set.
        screenEventManager.analytics.trackScreen(
            AnalyticsEventName.USER_VERIFICATION,
            mapOf("errorCode" to error.value?.code, "errorMessage" to error.value?.text)
        )
    }
}
