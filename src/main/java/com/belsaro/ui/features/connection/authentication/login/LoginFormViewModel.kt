package com.belsaro.ui.features.connection.authentication.login

import androidx.lifecycle.MutableLiveData
import com.belsaro.BelsaroStringIds
import com.belsaro.AppColors
import com.belsaro.DrawableResources
import com.belsaro.LinkSession
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.events.LoginEvent
import com.belsaro.data.network.LinkClient
import com.belsaro.data.network.responses.LinkItemsResponse.DataPartner
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectState
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle.AboutSheetState
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp.LoginHelpState
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.StringResource
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.utils.formatErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LoginFormViewModel(
    private val loginHelpBottomSheetState: LoginHelpState,
    private val aboutBelsaroBottomSheetState: AboutSheetState,
    private val authMethodSelectBottomSheetState: AuthMethodSelectState,
    private val authFormState: LoginFormStore,
    private val belsaroApi: LinkClient,
    private val appState: AppState,
    private val config: LinkSession,
    private val screenEventManager: ConnectionEventTracker,
    private val accountUseCase: AccountUseCase,
) : BaseViewModel() {

    /**
     * Reading this before updateLinkItem has run throws UninitializedPropertyAccessException.
     */
    lateinit var linkItem: DataPartner

    var lastMessage: String? = null

    private val cardLiveData = MutableLiveData<TypeIndicationViewModel?>()

    private val eventLiveData = MutableLiveData<Any?>()

    /**
     * @return the button title from the response settings (empty when it has none),
     * or `null` when it does not apply
     */
    fun getLoginErrorMessage(): String? {
        // All three conditions must hold. Otherwise the result is null.
        if (!config.isItemEditable &&
            !config.isItemLoading &&
            config.isSearchEnabled) {
            // Inside the gate, a title is returned only when search comes from a deep link or the
            // account is enabled. A missing title gives an empty string rather than null.
            return if (config.responseData?.settings?.searchFromDeepLink == true || appState.accountInfo?.enabled == true) {
                appState.config.responseData?.settings?.searchFromDeepLinkButtonTitle ?: ""
            } else null
        } else return null
    }

    /**
     * Stores the link item and picks the card shown for its kind.
     */
    fun updateLinkItem(value: DataPartner) {
        this.linkItem = value
        // Benefits is checked first, so a benefits item that also has employees_only gets the
        // benefits card.
        cardLiveData.value = when {
            linkItem.kind == "benefits" -> TypeIndicationViewModel(StringResource(BelsaroStringIds.benefitsCardText, listOf()), AppColors.benefitsCard, DrawableResources.benefitsCardBackground, DrawableResources.benefitsCardIcon)
            linkItem.customBehaviors.contains("employees_only") ->
                    TypeIndicationViewModel(
                    StringResource(BelsaroStringIds.employeesOnlyCardText, listOf()),
                    AppColors.employeesOnlyCard,
                    DrawableResources.employeesOnlyCardBackground,
                    DrawableResources.employeesOnlyCardIcon
                )

            else -> null
        }
        // Keeps hasCard in step with the card chosen above. Both are false when neither kind
        // matches.
        hasCardFlow.value = cardLiveData.value != null
    }

    val isLoginButtonEnabled = MutableStateFlow(true)
    val hasCardFlow = MutableStateFlow(false)
    /**
     * This is the same flow as hasCardFlow, exposed under the read-only type.
     */
    val hasCard = hasCardFlow as StateFlow<Boolean>
    private val errorMessageFlow = MutableStateFlow<String?>(null)
    val errorMessage = errorMessageFlow as StateFlow<String?>
    private val isLoadingFlow = MutableStateFlow(false)


    fun trackLoginOpened() {
        val partner = appState.fieldsLiveData.value?.dataPartner
        val code = appState.codeLiveData.value
        val error = appState.codeLiveData.value?.let { appState.mappingLiveData.getValue(it) }
        val hint = appState.fieldsLiveData.value?.dataPartner?.hint != null
        // The message is formatted only when both an error and a partner exist. Otherwise the raw
        // message, or null, is used.
        val errorMessage = if (error != null && partner != null) error.formatErrorMessage(link = screenEventManager.linkClientSettings.subtitle, item = partner) else error?.message
        screenEventManager.analytics.sendEvent(
            "Login",
            LoginEvent(
                code,
                errorMessage,
                hint,
                (partner?.customBehaviors ?: listOf()),
                partner?.loginHelpSchema != null
            ).properties
        )
        // The same code and message go to both analytics and the UI dispatcher.
        screenEventManager.dispatcher.dispatchUiEvent(
            "login - opened",
            params = mapOf("errorCode" to code, "errorMessage" to errorMessage)
        )
    }
}
