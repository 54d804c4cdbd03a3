package com.belsaro.ui.features.connection.paydistribution.review

/**
 * Creates a [ReviewLayoutSpacing] from the owner's resources
 */
class ResourcesViewModelFactory(val owner: SuccessAnimator) : () -> ReviewLayoutSpacing {
    /**
     * Builds a new spacing object on each call from owner.resources.
     */
    override fun invoke(): ReviewLayoutSpacing {
        return ReviewLayoutSpacing(owner.resources, owner)
    }
}
