package com.belsaro.ui.features.connection.authentication.login

import androidx.lifecycle.Observer
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.ui.features.connection.authentication.login.models.InvalidCredentialsCard
import com.belsaro.ui.features.connection.authentication.login.models.LoginHelp
import com.belsaro.ui.utils.formatErrorMessage

class LoginStateObserver(
    val fragment: LinkItemLoginFragment,
) : (String?) -> Unit {

    override fun invoke(it: String?) {
        // A null code, or a code with no errorState entry, produces no message.
        val pair = if (it != null) it to fragment.appState.errorState[it] else null
        val errorMapping = pair?.second
        val message = if (errorMapping != null) {
            val userToken = fragment.sessionConfig.userToken
            // Throws if a mapped error arrives before the account has loaded.
            val account = fragment.appState.accountLiveData.value!!
            formatErrorMessage(errorMapping, userToken, account.item)
        } else {
            null
        }
        val viewModel = fragment.viewModel
        viewModel.pendingErrorMessage = message
        viewModel.errorMessageFlow.value =
            if (viewModel.hasCardState.value is LoginHelp) null else viewModel.pendingErrorMessage
        val loginViewModel = fragment.viewModel
        val isLoading = fragment.isLoading.value
        val dataPartnerConfig = fragment.appState.dataPartnerConfig.value
        val introInfo = fragment.appState.linkConfig?.data?.introInfo
        val hasSheet = fragment.viewModel.sheetState.sheet != null
        // The card is cleared first, so each emission starts with no card and the inline message
        // visible.
        loginViewModel.hasCardState.value = null
        loginViewModel.errorMessageFlow.value =
            if (loginViewModel.hasCardState.value is LoginHelp) null else loginViewModel.pendingErrorMessage
        if (!isLoading) {
            // The intro card needs introInfo true and customLoginHelp explicitly false. A null
            // config never shows it.
            val showIntroCard = introInfo != null && introInfo.value == true &&
                dataPartnerConfig != null && dataPartnerConfig.customLoginHelp == false
            if (showIntroCard && pair?.first == ErrorMapping.Code.INVALID_CREDENTIALS.raw) {
                loginViewModel.hasCardState.value = InvalidCredentialsCard
                loginViewModel.errorMessageFlow.value =
                    if (loginViewModel.hasCardState.value is LoginHelp) null else loginViewModel.pendingErrorMessage
            }
            // This branch and the one above are mutually exclusive through showIntroCard. A
            // LoginHelp card here replaces the inline message, which is set to null.
            if (!showIntroCard && hasSheet && pair?.first == ErrorMapping.Code.INVALID_CREDENTIALS.raw) {
                loginViewModel.hasCardState.value = LoginHelp(pair!!.second!!.message)
                loginViewModel.errorMessageFlow.value =
                    if (loginViewModel.hasCardState.value is LoginHelp) null else loginViewModel.pendingErrorMessage
            }
        }
        val data = fragment.viewModel.hasCardState
        data.observe(fragment.viewLifecycleOwner, Observer(CardStateHandler(fragment)))
    }
}
