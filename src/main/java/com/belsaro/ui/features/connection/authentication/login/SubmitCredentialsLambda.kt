package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.data.network.requests.LoginRequest
import com.belsaro.ui.global.models.AuthFormData
import okhttp3.internal.toImmutableMap

/**
 * Stores the submitted form in the app state, then creates a new account or updates the current one.
 */
class SubmitCredentialsLambda(
    val viewModel: LoginFormViewModel,
    val formFields: Map<String, String>
) : suspend () -> Unit {
    override suspend fun invoke() {
        val belsaroState = viewModel.appState
        val fieldsState = viewModel.formStore
        val authFormData = AuthFormData(
            fieldsState.linkItem.id,
            fieldsState.textTypeFieldValues.toImmutableMap(),
            fieldsState.fieldOptionsById.toImmutableMap()
        )
        belsaroState.authFormData = authFormData
        viewModel.appState.authFormLiveData.value = formFields
        // This is cleared before the request is built, so the error argument read back from this
        // LiveData below is null.
        viewModel.appState.authFormErrorLiveData.value = null

        val accountId = viewModel.appState.accountLiveData.value
        val appState = viewModel.appState
        val linkItem = viewModel.getLinkItem()
        val sessionId = appState.getSessionId()
        // The session id is sent only when the link item is editable; otherwise it is null.
        val fetchedSessionId = if (isLinkItemEditable(appState, linkItem)) sessionId else null
        val loginRequest = LoginRequest(
            viewModel.belsaroApi.clientId,
            formFields,
            viewModel.getLinkItem().id,
            fetchedSessionId,
            if (accountId == null) viewModel.appState.userId else null,
            viewModel.appState.authFormErrorLiveData.value
        )

        // A known account id updates that account's status; without one a new account is created.
        if (accountId != null) {
            viewModel.accountUseCase.updateStatus(accountId, loginRequest)
        } else {
            viewModel.accountUseCase.createAccount(loginRequest)
        }
    }
}
