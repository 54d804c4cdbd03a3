/*
 * Reacts to the user flagging the wrong payroll provider: it tracks a no-property analytics event,
 * then calls handleNoLinkItemFlow with an empty string argument.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.ui.utils.FragmentUtils.handleNoLinkItemFlow

internal class IncorrectPayrollProviderHandler(private val fragment: LinkItemLoginFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.analytics.analytics.trackEventNoProps(AnalyticsEvent2.INCORRECT_PAYROLL_PROVIDER_FLAGGED)
        fragment.handleNoLinkItemFlow("")
    }
}
