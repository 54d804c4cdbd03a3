package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.utils.FragmentUtils

/**
 * Back press once the entire-paycheck allocation is saved: the flow is over, so back closes the
 * link the same way the done button does.
 */
internal class EntireAllocBackAction(private val fragment: PayDistributionEntireAllocFragment) : () -> Unit {
    override fun invoke() {
        with(FragmentUtils) { fragment.closeLinkWithResult("x") }
    }
}
