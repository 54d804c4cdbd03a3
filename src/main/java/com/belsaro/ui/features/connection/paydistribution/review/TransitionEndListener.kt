/*
 * Removes the owner's primary and secondary transition views from its container when the animator
 * ends. The start, repeat and cancel callbacks do nothing, but a cancelled Android animator still
 * reaches onAnimationEnd, so the views are removed either way.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.animation.Animator

class TransitionEndListener(
    val owner: SuccessAnimator,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        val container = owner.binding.container
        container.removeView(owner.binding.primaryTransitionView)
        val container2 = owner.binding.container
        container2.removeView(owner.binding.secondaryTransitionView)
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}
}
