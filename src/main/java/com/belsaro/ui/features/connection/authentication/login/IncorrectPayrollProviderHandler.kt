package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.analytics.events.ActionEventName
import com.belsaro.ui.utils.handleNoLinkItemFlow

class IncorrectPayrollProviderHandler(private val fragment: LinkItemLoginFragment) : () -> Unit {
    override operator fun invoke() {
        // The event is tracked first, then the no-link-item flow starts from this fragment.
        fragment.analytics.tracker.trackEventNoProps(ActionEventName.INCORRECT_PAYROLL_PROVIDER_FLAGGED)
        handleNoLinkItemFlow(fragment, "")
    }
}
