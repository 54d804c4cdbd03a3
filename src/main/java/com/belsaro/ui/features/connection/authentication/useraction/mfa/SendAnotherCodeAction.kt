/*
 * Resends the current MFA login in one suspending call. It reads the data partner and session,
 * logs the click with the MFA details, and resets the app-side MFA state. It then asks the account
 * use case to update the pending account with the held credentials and form, in that order.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils

/**
 * Tracks the resend click and sends an [AccountRequest] through
 * [MfaViewModel.accountUseCase] so that another code is sent.
 */
internal class SendAnotherCodeAction(
    private val viewModel: MfaViewModel
) {
    suspend operator fun invoke() {

        val mfa = viewModel.appState
        // This throws a NullPointerException when no fields are loaded, before the event is
        // tracked or the state is reset.
        val dataPartner = mfa.fieldsLiveData.value?.dataPartner!!
        // The session id is sent as ddsConfig only when the link item is editable for this
        // partner; otherwise ddsConfig is null.
        val sessionId = mfa.sessionId.takeIf { PayDistributionUtils.isLinkItemEditable(mfa, dataPartner) }

        val analytics = viewModel.trackEventManager.analytics
        val mfaLabel = viewModel.lastCredential
        val mfaMessage = viewModel.mfaData.message
        val mfaType = viewModel.state.mfaType
        val context = viewModel.mfaData.context
        analytics.trackEvent(
            AnalyticsEvent2.SEND_ANOTHER_CODE_CLICKED,
            mapOf(
                "mfaType" to mfaType,
                "mfaMessage" to mfaMessage,
                "mfaLabel" to mfaLabel,
                "context" to context,
            )
        )

        mfa.reset()

        val user = viewModel.account.user
        // Credentials held in state are cast to a string map, and an empty map is sent when none
        // are held.
        val credentials =
            viewModel.state.inMemoryCredentials as Map<String, String>? ?: emptyMap()

        val stateFields = mfa.fieldsLiveData.value
        val dataPartnerId = stateFields?.dataPartner!!.id
        val stateForm: String? = mfa.formLiveData.value as String?

        // The employer is left null; the current credentials and form are resent.
        val accountRequest = AccountRequest(
            user = user,
            credentials = credentials,
            item = dataPartnerId,
            ddsConfig = sessionId,
            employerId = null,
            flow = stateForm
        )

        val pendingAccount = viewModel.account.accountId

        viewModel.accountUseCase.updateStatus(pendingAccount, accountRequest)
    }
}
