package com.belsaro.ui.utils

import android.animation.Animator

/**
 * The cause is ignored; any call cancels the animator.
 */
internal class AnimatorCancelHandler(
    private val animator: Animator
) : (Throwable?)  -> Unit {
    override fun invoke(p1: Throwable?) {
        // Cancel animation if cancelled by signal
        animator.cancel()
    }
}
