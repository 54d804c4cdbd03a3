/*
 * Sends the password in the view model's flow as a user-action request, run through
 * AccountUseCase.runWithRetry against the current account. Before that, it logs an analytics event
 * and saves the password in appState.newPassword.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.data.network.requests.UserActionRequest
import com.belsaro.ui.global.usecases.RequestAction

internal class SubmitPasswordLambda(private val viewModel: NewPasswordViewModel) :
    suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.trackEventManager.analytics.trackEventNoProps(
            AnalyticsEvent2.NEW_PASSWORD_SUBMITTED
        )
        // Stored before the request, so a rebuilt NewPasswordViewModel seeds the field with it and
        // keeps the action's error message.
        viewModel.appState.newPassword = viewModel.passwordFlow.value
        val request = UserActionRequest(
            newPassword = viewModel.passwordFlow.value
        )
        // Throws IllegalStateException if the account or its id is null. By that point the event
        // has been logged and newPassword is already saved.
        val accountId = checkNotNull(viewModel.account?.accountId) {
            "Account ID is required user action submit"
        }
        val userActionId = viewModel.userAction.id
        viewModel.accountUseCase.loading = false
        viewModel.accountUseCase.runWithRetry(
            refreshAccountId = accountId,
            retry = RequestAction(
                useCase = viewModel.accountUseCase,
                userActionId = userActionId,
                userActionRequest = request
            )
        )
    }
}
