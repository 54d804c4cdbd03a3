/*
 * Handles a reset-password click: it logs RESET_PASSWORD_CLICKED with redirectUrl, then dispatches
 * the "login - reset password clicked" UI event. After that it opens resetPasswordUrl in the
 * browser launcher and dismisses the sheet.
 */
package com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp

import com.belsaro.analytics.events.AnalyticsEvent2

internal class LoginHelpResetPasswordAction(
    private val state: LoginHelpState
): () -> Unit {
    override fun invoke() {
        state.trackEventManager.analytics.trackEvent(
            AnalyticsEvent2.RESET_PASSWORD_CLICKED,
            mapOf(
                "redirectUrl" to state.urls.resetPasswordUrl
            )
        )
        state.trackEventManager.uiEventsDispatcher.dispatchUiEvent(
            "login - reset password clicked"
        )
        state.browser.openUrl(state.urls.resetPasswordUrl)
        state.dismiss()
    }
}
