/*
 * Submits a user verification for the selected partner as an account request. The single suspend
 * call saves retry data from the form, reports the verification type, and hands the parameters to
 * AppState. It then marks the flow as login help, builds the request, and either updates an
 * existing status or creates an account. The order matters because the request's flow field is
 * read back from the form live data set just before. The call throws if no partner is selected.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.global.models.NavArgsAuthFormData
import okhttp3.internal.toImmutableMap

internal class SubmitVerificationCoroutine(
    private val viewModel: LoginViewModel,
    private val verificationParams: Map<String, String>,
) {
    suspend fun submit() {
        val appState = viewModel.appState
        val authFormState = viewModel.authFormState

        // Save retry data
        appState.retryRequest = NavArgsAuthFormData(
            itemId = authFormState.linkItem.id,
            textValues = authFormState.typedValues.toImmutableMap(),
            selectorValues = authFormState.fieldInputs.toImmutableMap(),
        )

        // Track analytics
        val verificationTypeName = when (verificationParams["verification_type"]) {
            "1001" -> "phone"
            "1002" -> "email"
            else -> null
        }
        // A missing or unrecognised verification_type is sent as an empty string.
        viewModel.trackEventManager.analytics.sendRawEvent(
            "User Verification Submitted",
            mapOf("verificationType" to (verificationTypeName ?: "")),
        )

        // Hand the verification parameters to the app state
        appState.pendingLiveData.value = verificationParams

        // Mark the form as login help
        appState.formLiveData.value = "login_help"

        // Submit the verification as an account request
        val linkItem = requireNotNull(viewModel.selectedPartner.value)
        // A non-null error code selects updateStatus and also leaves the employer id out of the
        // request. With no code, the search term is sent as the employer id and createAccount is
        // called.
        val errorCode = appState.errorLiveData.value as String?

        val request = AccountRequest(
            user = viewModel.belsaroApi.userId,
            credentials = verificationParams,
            item = linkItem.id,
            ddsConfig = appState.sessionId.takeIf { PayDistributionUtils.isLinkItemEditable(appState, linkItem) },
            employerId = appState.searchTerm.takeIf { errorCode == null },
            flow = appState.formLiveData.value as String?,
        )
        // The session id is sent as ddsConfig only when PayDistributionUtils reports the link item
        // as editable; otherwise it is null.
        if (errorCode != null) {
            viewModel.accountUseCase.updateStatus(errorCode, request)
        } else {
            viewModel.accountUseCase.createAccount(request)
        }
    }
}
