package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.analytics.events.ActionEventName

class BelsaroLogoClickHandler(private val fragment: LinkItemLoginFragment) : () -> Unit {
    /**
     * The click is tracked before auth is turned off in app state.
     */
    override operator fun invoke() {
        fragment.analytics.tracker.trackEventNoProps(ActionEventName.BELSARO_LOGO_CLICKED)
        fragment.loginViewModel.appState.setAuthEnabled(false)
    }
}
