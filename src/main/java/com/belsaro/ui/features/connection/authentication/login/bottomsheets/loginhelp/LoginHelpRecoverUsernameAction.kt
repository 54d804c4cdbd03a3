/*
 * Handles a recover-username click: it logs RECOVER_USERNAME_CLICKED with the URL as redirectUrl,
 * opens that URL through the browser launcher, then dismisses the sheet.
 */
package com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp

import com.belsaro.analytics.events.AnalyticsEvent2

internal class LoginHelpRecoverUsernameAction(
    private val state: LoginHelpState
): () -> Unit {
    override fun invoke() {
        state.trackEventManager.analytics.trackEvent(
            AnalyticsEvent2.RECOVER_USERNAME_CLICKED,
            mapOf(
                "redirectUrl" to state.urls.recoverUsernameUrl
            )
        )
        state.browser.openUrl(state.urls.recoverUsernameUrl)
        state.dismiss()
    }
}
