/*
 * Builds a SuccessAnimator from the fragment's resources, binding and current card success flag.
 * The display's pixel width serves as the screen width, and all values are read at call time.
 */
package com.belsaro.ui.features.connection.paydistribution.review

class SuccessAnimatorFactory(private val fragment: PayDistributionEntireAllocFragment) :
    () -> SuccessAnimator {
    override fun invoke(): SuccessAnimator =
        SuccessAnimator(
            resources = fragment.resources,
            binding = fragment.binding,
            isPdSuccess = fragment.isCardsPdSuccess.value,
            screenWidth = fragment.resources.displayMetrics.widthPixels,
        )
}
