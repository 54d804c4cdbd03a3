/*
 * Runs the login submission as a suspend step: it first records the form in app state, then sends
 * an AccountRequest. The typed values and field inputs are stored as pendingRequest together with
 * the link item id, and the submitted fields go to pendingLiveData. A non-null errorLiveData value
 * selects updateStatus on that id; otherwise createAccount runs.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils.isLinkItemEditable
import com.belsaro.ui.global.models.NavArgsAuthFormData
import okhttp3.internal.toImmutableMap

/**
 * Stores the submitted form in the app state, then creates a new account or updates the current one.
 */
internal class SubmitCredentialsLambda(
    val viewModel: LoginFormViewModel,
    val formFields: Map<String, String>
) : suspend () -> Unit {
    override suspend fun invoke() {
        val belsaroState = viewModel.appState
        val fieldsState = viewModel.authFormState
        val authFormData = NavArgsAuthFormData(
            fieldsState.linkItem.id,
            fieldsState.typedValues.toImmutableMap(),
            fieldsState.fieldInputs.toImmutableMap()
        )
        belsaroState.pendingRequest = authFormData
        viewModel.appState.pendingLiveData.value = formFields
        viewModel.appState.formLiveData.value = null

        // This value also decides whether searchTerm goes into the request, which happens only
        // when an account is created.
        val accountId = viewModel.appState.errorLiveData.value as String?
        val appState = viewModel.appState
        val linkItem = viewModel.linkItem
        val sessionId = appState.sessionId
        // The session id is sent only when isLinkItemEditable is true.
        val fetchedSessionId = if (isLinkItemEditable(appState, linkItem)) sessionId else null
        val loginRequest = AccountRequest(
            viewModel.belsaroApi.userId,
            formFields,
            viewModel.linkItem.id,
            fetchedSessionId,
            if (accountId == null) viewModel.appState.searchTerm else null,
            viewModel.appState.formLiveData.value as String?
        )

        if (accountId != null) {
            viewModel.accountUseCase.updateStatus(accountId, loginRequest)
        } else {
            viewModel.accountUseCase.createAccount(loginRequest)
        }
    }
}
