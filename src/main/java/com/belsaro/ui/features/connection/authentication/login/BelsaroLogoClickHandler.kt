/*
 * Handles a logo click through the fragment's analytics and login view model; the sheet state's
 * hideForKeyboard is called with false.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.analytics.events.AnalyticsEvent2

internal class BelsaroLogoClickHandler(private val fragment: LinkItemLoginFragment) : () -> Unit {
    /**
     * The click is tracked before the About sheet opens.
     */
    override operator fun invoke() {
        fragment.analytics.analytics.trackEventNoProps(AnalyticsEvent2.BELSARO_LOGO_CLICKED)
        fragment.loginViewModel.aboutBelsaroBottomSheetState.hideForKeyboard(false)
    }
}
