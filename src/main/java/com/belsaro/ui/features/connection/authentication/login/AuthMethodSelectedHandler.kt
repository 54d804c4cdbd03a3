package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.analytics.events.AnalyticsEvent2

/**
 * The login screen's answer to a form picked in the auth-method sheet: the picker already holds
 * the form, and the screen redraws it; the pick itself is reported.
 */
internal class AuthMethodSelectedHandler(private val viewModel: LoginFormViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.screenEventManager.analytics.trackEventNoProps(AnalyticsEvent2.LOGIN_METHOD_SELECTED)
    }
}
