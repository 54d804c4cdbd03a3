/*
 * Reports a tap on the connect button while it is disabled: each call sends CONNECT_BUTTON_CLICKED
 * with enabled set to false through the fragment's analytics.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.analytics.events.AnalyticsEvent2

internal class ConnectButtonDisabledLogger(
    private val fragment: LinkItemLoginFragment
) : () -> Unit {
    override fun invoke() {
        fragment.analytics.analytics.trackEvent(
            AnalyticsEvent2.CONNECT_BUTTON_CLICKED,
            mapOf("enabled" to false)
        )
    }
}
