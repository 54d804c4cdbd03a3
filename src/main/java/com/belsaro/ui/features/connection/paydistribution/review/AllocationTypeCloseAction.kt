package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.BelsaroMainActivity
import com.belsaro.ui.utils.isAuthFlowRequired
import com.belsaro.ui.utils.FragmentUtils

internal class AllocationTypeCloseAction(
    private val fragment: PayDistributionAllocationTypeSelectionFragment,
) : () -> Unit {
    override fun invoke() {
        // Same rule as the success screen's close: pop to a known destination in the auth flow,
        // else close with "x". The host must be BelsaroMainActivity.
        if (isAuthFlowRequired(fragment.sessionStore.config)) {
            val mainActivity = fragment.requireActivity() as BelsaroMainActivity
            mainActivity.popToKnownDestination()
            return
        }
        with(FragmentUtils) { fragment.closeLinkWithResult("x") }
    }
}
