package com.belsaro.ui.global.usecases

import com.belsaro.data.network.PatchLinkField
import com.belsaro.data.network.requests.UserActionRequest

/**
 * Submits the user's answer to one user action of the account (MFA code, new password or
 * selection); passed to [AccountUseCase.runWithRetry], which refreshes the account afterwards.
 */
internal class RequestAction(
    private val useCase: AccountUseCase,
    private val userActionId: String,
    private val userActionRequest: UserActionRequest,
) : suspend () -> Unit {
    override suspend fun invoke() {
        useCase.belsaroApi.requestWithTokenRetry(retryOnFailure = true) {
            PatchLinkField(useCase.belsaroApi, userActionId, userActionRequest)()
        }
    }
}
