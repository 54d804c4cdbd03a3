/*
 * Builds, configures and starts an ObjectAnimator for one float property of a view, and returns it
 * so callers can cancel or observe it.
 */
package com.belsaro.ui.utils

import android.animation.ObjectAnimator
import android.util.Property
import android.view.View
import android.view.animation.Interpolator

object ViewAnimations {

    fun animateFloat(
        view: View?,
        property: Property<View, Float>,
        value: Float,
        duration: Long,
        interpolator: Interpolator? = null,
        delay: Long = 0,
    ): ObjectAnimator {
        // With a single value, the animation starts from the property's current value.
        val animator = ObjectAnimator.ofFloat(view, property, value)
        animator.duration = duration
        // A null interpolator keeps ObjectAnimator's default, accelerate-decelerate.
        if (interpolator != null) {
            animator.interpolator = interpolator
        }
        animator.startDelay = delay
        animator.start()
        return animator
    }
}
