/*
 * When invoked, logs the LOGIN_HELP screen with no properties through screenEventManager; the
 * sheet composable passes it as trackBottomSheet.
 */
package com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp

import com.belsaro.analytics.events.AnalyticsEventName

internal class LoginHelpTracker(
    private val state: LoginHelpState
): () -> Unit {
    override fun invoke() {
        state.screenEventManager.analytics.trackScreenNoProps(
            AnalyticsEventName.LOGIN_HELP
        )
    }
}
