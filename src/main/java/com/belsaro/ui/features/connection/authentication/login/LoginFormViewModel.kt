/*
 * Holds the state of a link item login form: the selected item, the card under the form, and flows
 * for loading, button enablement, card presence and error text, alongside the bottom-sheet states
 * and services it is built with. updateLinkItem must run before linkItem is read. It stores the
 * item, chooses a card from its kind or custom behaviors, and mirrors whether a card exists into
 * hasCardFlow. getLoginErrorMessage derives a button title from app and session settings.
 * trackLoginOpened reports the screen opening to analytics and to the UI event dispatcher, using
 * the code and field data held in AppState.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.lifecycle.MutableLiveData
import com.belsaro.BelsaroStringIds
import com.belsaro.AppColors
import com.belsaro.DrawableResources
import com.belsaro.LinkSession
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.events.LoginEvent
import com.belsaro.data.network.LinkClient
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectState
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle.AboutSheetState
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp.LoginHelpState
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.features.connection.authentication.login.models.LoginModelBase
import com.belsaro.ui.utils.formatErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class LoginFormViewModel(
    val loginHelpBottomSheetState: LoginHelpState,
    val aboutBelsaroBottomSheetState: AboutSheetState,
    val authMethodSelectBottomSheetState: AuthMethodSelectState,
    val authFormState: LoginFormStore,
    val belsaroApi: LinkClient,
    val appState: AppState,
    private val config: LinkSession,
    val screenEventManager: ConnectionEventTracker,
    val accountUseCase: AccountUseCase,
) : BaseViewModel() {

    /**
     * Reading this before updateLinkItem has assigned it throws; use linkItemOrNull wherever that
     * may not have happened yet.
     */
    lateinit var linkItem: DataPartner

    /**
     * The link item, or null while updateLinkItem has not run yet.
     */
    val linkItemOrNull: DataPartner? get() = if (::linkItem.isInitialized) linkItem else null

    var lastMessage: String? = null

    /**
     * The card chosen by updateLinkItem, where null means no card; hasCardFlow is derived from
     * exactly this null check.
     */
    private val cardLiveData = MutableLiveData<TypeIndicationViewModel?>()

    private val eventLiveData = MutableLiveData<Any?>()

    /**
     * The card under the form: the login-help card, the invalid-credentials card or none.
     */
    val hasCardState = MutableLiveData<LoginModelBase?>()

    /**
     * The inline login error, kept while a login-help card hides it.
     */
    var pendingErrorMessage: String? = null

    /**
     * @return the button title from the response settings (empty when it has none),
     * or `null` when it does not apply
     */
    fun getLoginErrorMessage(): String? {
        // All three conditions must hold (not direct deposit, not refreshing, search enabled),
        // otherwise the result is null.
        if (!appState.isDirectDeposit() &&
            !appState.isRefreshing &&
            appState.searchEnabled) {
            // Either flag is enough: searchFromDeepLink in the config this model was built with,
            // or an enabled account info. The title itself is read from appState.config, and a
            // missing title gives an empty string, so null only means the case does not apply.
            return if (config.responseData?.body?.searchFromDeepLink == true || appState.getAccountInfo()?.enabled == true) {
                appState.config.responseData?.body?.searchFromDeepLinkButtonTitle ?: ""
            } else null
        } else return null
    }

    /**
     * Stores the link item and picks the card shown for its kind.
     */
    fun updateLinkItem(value: DataPartner) {
        this.linkItem = value
        // The benefits kind is checked first, so an item whose kind is benefits and whose
        // behaviors include employees_only gets the benefits card. An item matching neither rule
        // gets no card.
        cardLiveData.value = when {
            linkItem.kind == "benefits" -> TypeIndicationViewModel(Resource(BelsaroStringIds.benefitsCardText, listOf()), AppColors.benefitsCard, DrawableResources.benefitsCardBackground, DrawableResources.benefitsCardIcon)
            linkItem.customBehaviors.contains("employees_only") ->
                    TypeIndicationViewModel(
                    Resource(BelsaroStringIds.employeesOnlyCardText, listOf()),
                    AppColors.employeesOnlyCard,
                    DrawableResources.employeesOnlyCardBackground,
                    DrawableResources.employeesOnlyCardIcon
                )

            else -> null
        }
        // Set after cardLiveData so that hasCard reflects the card just chosen. For example, a
        // non-benefits item without employees_only turns it false.
        hasCardFlow.value = cardLiveData.value != null
    }

    val isLoginButtonEnabled = MutableStateFlow(true)
    val hasCardFlow = MutableStateFlow(false)
    /**
     * Read-only view of hasCardFlow. It is the same object, so it changes whenever updateLinkItem
     * writes the flow; errorMessage relates to errorMessageFlow in the same way.
     */
    val hasCard = hasCardFlow as StateFlow<Boolean>
    val errorMessageFlow = MutableStateFlow<String?>(null)
    val errorMessage = errorMessageFlow as StateFlow<String?>
    val isLoadingFlow = MutableStateFlow(false)
    /**
     * True once the login-help card shows; the form then hides its own login-help button.
     */
    val isRecoveryHidden = MutableStateFlow(false)

    /**
     * Run when the form is drawn: the screen starts again with no loading in progress.
     */
    fun reset() {
        // Only loading is cleared; error text, card state and button enablement keep their current
        // values.
        isLoadingFlow.value = false
    }


    fun trackLoginOpened() {
        // Every input comes from AppState live data, so each may be null if nothing has been
        // posted yet; the events are still sent with those nulls.
        val partner = appState.fieldsLiveData.value?.dataPartner
        val code = appState.codeLiveData.value
        // The error is looked up in the mapping by the current code; with no code, or no entry for
        // it, the error is null.
        val error = appState.codeLiveData.value?.let { appState.mappingLiveData.value?.get(it) }
        val hint = appState.fieldsLiveData.value?.dataPartner?.hint != null
        // With both an error and a partner, the message is formatted with the session subtitle and
        // the partner. With an error alone, its raw message is used; otherwise the message is
        // null.
        val errorMessage = if (error != null && partner != null) formatErrorMessage(error, config.subtitle, partner) else error?.message
        // The same code and message go to two sinks. First comes a Login analytics event that also
        // carries the hint flag, a copy of the custom behaviors and whether a login-help schema
        // exists; then comes a "login - opened" UI event.
        screenEventManager.analytics.sendEvent(
            "Login",
            LoginEvent(
                code,
                errorMessage,
                hint,
                (partner?.customBehaviors ?: listOf()).toMutableList(),
                partner?.loginHelpSchema != null
            ).properties
        )
        screenEventManager.uiEventsDispatcher.dispatchUiEvent(
            "login - opened",
            props = mapOf("errorCode" to code, "errorMessage" to errorMessage)
        )
    }
}
