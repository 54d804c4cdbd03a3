package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.BelsaroMainActivity
import com.belsaro.ui.utils.isAuthFlowRequired
import com.belsaro.ui.utils.FragmentUtils

/**
 * Either returns the main activity to its known destination or closes the link flow
 */
internal class ContinueClickHandler(val fragment: PayDistributionEntireAllocFragment) : () -> Unit {
    override fun invoke() {
        // When the auth flow is required, the host activity must be BelsaroMainActivity, or the
        // cast throws ClassCastException.
        if (isAuthFlowRequired(fragment.accountInfo)) {
            (fragment.requireActivity() as BelsaroMainActivity).popToKnownDestination()
        } else {
            with(FragmentUtils) { fragment.closeLinkWithResult("x") }
        }
    }
}
