/*
 * Records an MFA_SUBMITTED analytics event, then submits the entered code for the account's MFA
 * user action through the account use case with retry. Tracking comes before both precondition
 * checks, so the event is sent even when the submission then fails.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.data.network.requests.UserActionRequest
import com.belsaro.data.network.responses.UserActionType
import com.belsaro.ui.global.usecases.RequestAction

/**
 * Tracks the MFA submission, then submits the entered code for the account's MFA user action.
 */
internal class SubmitMfaContinuation(private val viewModel: MfaViewModel) {
    suspend operator fun invoke() {
        // mfaLabel is the hint text that onMfaOpened stored; it is null if that has not run or the
        // prompt has no hint.
        val mfaProperties: Map<String, Any?> = with(viewModel) {
            mapOf(
                "mfaType" to state.mfaType,
                "mfaMessage" to mfaData.message,
                "mfaLabel" to lastCredential,
                "context" to mfaData.context
            )
        }

        viewModel.trackEventManager.analytics.trackEvent(
            AnalyticsEvent2.MFA_SUBMITTED,
            mfaProperties
        )
        // Either check throws IllegalStateException with its message. find returns the first MFA
        // action and skips null entries.
        val accountId = checkNotNull(viewModel.account.accountId) { "Account ID is required user action submit" }
        val userAction = checkNotNull(viewModel.account.userActions.find { it?.type == UserActionType.MFA }) { "User action is required" }
        val userActionRequest = UserActionRequest(
            mfaToken = viewModel.credentialInput.value as String
        )
        val accountUseCase = viewModel.accountUseCase
        // The loading flag is cleared before each submission run.
        accountUseCase.loading = false
        // Suspends until runWithRetry returns.
        accountUseCase.runWithRetry(
            accountId,
            RequestAction(accountUseCase, userAction.id, userActionRequest)
        )
    }
}
