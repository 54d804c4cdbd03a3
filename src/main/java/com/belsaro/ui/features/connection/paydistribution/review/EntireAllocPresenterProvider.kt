/*
 * Builds a new PayDistributionAnimator from the fragment's resources and binding each time it is
 * invoked.
 */
package com.belsaro.ui.features.connection.paydistribution.review

class EntireAllocPresenterProvider(
    private val fragment: PayDistributionEntireAllocFragment,
) : () -> PayDistributionAnimator {
    override fun invoke(): PayDistributionAnimator =
        PayDistributionAnimator(
            fragment.resources,
            fragment.binding,
        )
}
