/*
 * Reacts to a new connection error code. It looks up the code's error mapping, formats a message,
 * and decides which card the login screen shows. errorMessageFlow mirrors pendingErrorMessage
 * except while the card is LoginHelp, when it is null. It is recomputed after each card change,
 * and the method ends by reattaching the card-state observer.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.lifecycle.Observer
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.ui.features.connection.authentication.login.models.InvalidCredentialsCard
import com.belsaro.ui.features.connection.authentication.login.models.LoginHelp
import com.belsaro.ui.utils.formatErrorMessage

internal class LoginStateObserver(
    val fragment: LinkItemLoginFragment,
) : (String?) -> Unit {

    private val cardStateObserver by lazy { Observer(CardStateHandler(fragment)) }

    override fun invoke(it: String?) {
        // A null code gives no pair, and an unmapped code gives a null second; either way the
        // message becomes null.
        val pair = if (it != null) it to fragment.sessionViewModel2.mappingLiveData.value?.get(it) else null
        val errorMapping = pair?.second
        val message = if (errorMapping != null) {
            val companyName = fragment.sessionViewModel.subtitle
            // A found mapping requires fieldsLiveData to hold a value, or the !! throws.
            val account = fragment.sessionViewModel2.fieldsLiveData.value!!
            formatErrorMessage(errorMapping, companyName, account.dataPartner)
        } else {
            null
        }
        val viewModel = fragment.loginViewModel
        viewModel.pendingErrorMessage = message
        viewModel.errorMessageFlow.value =
            if (viewModel.hasCardState.value is LoginHelp) null else viewModel.pendingErrorMessage
        val loginViewModel = fragment.loginViewModel
        val isLoading = fragment.isLoading
        val dataPartnerConfig = fragment.sessionViewModel2.fieldsLiveData.value?.dataPartner
        val introInfo = fragment.sessionViewModel.responseData?.body?.failedLoginFlow
        val hasSheet = fragment.loginViewModel.authFormState.pendingLink != null
        // The card is cleared on every call, so a card from an earlier error stays only if the
        // checks below set it again.
        loginViewModel.hasCardState.value = null
        loginViewModel.errorMessageFlow.value =
            if (loginViewModel.hasCardState.value is LoginHelp) null else loginViewModel.pendingErrorMessage
        // While loading, the card stays null and the message shows inline.
        if (!isLoading) {
            // The intro card needs the failed-login form enabled and no login help of the item. A null
            // config never shows it.
            val showIntroCard = introInfo != null && introInfo.failedLoginFormEnabled == true &&
                dataPartnerConfig != null && dataPartnerConfig.loginHelpSchema == null
            // Example: code INVALID_CREDENTIALS, failed-login form enabled and no help schema give
            // InvalidCredentialsCard, and the inline message still shows.
            if (showIntroCard && pair?.first == ErrorMapping.ConnectionErrorType.INVALID_CREDENTIALS.raw) {
                loginViewModel.hasCardState.value = InvalidCredentialsCard
                loginViewModel.errorMessageFlow.value =
                    if (loginViewModel.hasCardState.value is LoginHelp) null else loginViewModel.pendingErrorMessage
            }
            // LoginHelp needs the intro card off, a pending link and a mapping. The mapping's
            // message then moves into the card, and errorMessageFlow becomes null.
            if (!showIntroCard && hasSheet && errorMapping != null && pair?.first == ErrorMapping.ConnectionErrorType.INVALID_CREDENTIALS.raw) {
                loginViewModel.hasCardState.value = LoginHelp(errorMapping.message)
                loginViewModel.errorMessageFlow.value =
                    if (loginViewModel.hasCardState.value is LoginHelp) null else loginViewModel.pendingErrorMessage
            }
        }
        val data = fragment.loginViewModel.hasCardState
        // Removing first keeps a single registration, even though this runs on every emission.
        data.removeObserver(cardStateObserver)
        data.observe(fragment.viewLifecycleOwner, cardStateObserver)
    }
}
