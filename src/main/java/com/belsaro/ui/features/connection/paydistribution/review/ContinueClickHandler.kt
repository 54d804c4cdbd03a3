package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.BelsaroMainActivity
import com.belsaro.ui.utils.ConfigFlags
import com.belsaro.ui.utils.FragmentUtils

/**
 * Either returns the main activity to its known destination or closes the link flow
 */
class ContinueClickHandler(val fragment: PayDistributionEntireAllocFragment) : () -> Unit {
    override fun invoke() {
        // When the auth flow is required, the host activity must be BelsaroMainActivity, or the
        // cast throws ClassCastException.
        if (ConfigFlags.isAuthFlowRequired(fragment.accountInfo.value)) {
            (fragment.requireActivity() as BelsaroMainActivity).popToKnownDestination()
        } else {
            FragmentUtils.closeLinkWithResult(fragment, "x")
        }
    }
}
