package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context
import com.belsaro.analytics.data.LoginFlowPage
import com.belsaro.analytics.events.AnalyticsEventName

/**
 * Tracks that the MFA screen opened (the MFA screen view and the "mfa - opened" UI event), and
 * keeps the resolved hint as lastCredential, which the submit, resend and e-mail events send as
 * "mfaLabel". The error code goes along only while an error text shows.
 */
internal fun trackMfaOpened(viewModel: MfaViewModel, context: Context) {
    val message = viewModel.state.message.resolve(context)
    val label = viewModel.state.hint?.resolve(context)
    val errorMessage = viewModel.state.errorText?.resolve(context)
    viewModel.lastCredential = label
    val mfaType = viewModel.state.mfaType
    val loginFlowPage = viewModel.mfaData.context
    viewModel.screenEventManager.analytics.trackScreen(
        AnalyticsEventName.MFA,
        mapOf(
            "mfaLabel" to label,
            "mfaMessage" to message,
            "mfaType" to mfaType,
            "context" to loginFlowPage,
            "errorCode" to if (errorMessage != null) viewModel.appState.codeLiveData.value else null,
            "errorMessage" to errorMessage
        )
    )
    viewModel.screenEventManager.uiEventsDispatcher.dispatchUiEvent(
        "mfa - opened",
        mapOf(
            "type" to when (loginFlowPage) {
                LoginFlowPage.DDS -> "DDS"
                LoginFlowPage.LOGIN -> "Login"
                LoginFlowPage.LOGIN_HELP -> "Login help"
            },
            "mfaType" to mfaType
        )
    )
}
