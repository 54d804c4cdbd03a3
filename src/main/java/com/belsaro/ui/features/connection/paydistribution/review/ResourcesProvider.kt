/*
 * Builds a new ReviewDimens from the animator's current Resources on every call instead of caching
 * one.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.res.Resources

internal class ResourcesProvider(
    private val resourcesHolder: PayDistributionAnimator,
) : Function0<ReviewDimens> {

    override fun invoke(): ReviewDimens {
        val resourceResolver: Resources = resourcesHolder.resources

        return ReviewDimens(resourceResolver)
    }
}
