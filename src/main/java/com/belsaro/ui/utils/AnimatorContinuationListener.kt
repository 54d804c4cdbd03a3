package com.belsaro.ui.utils

import android.animation.Animator
import kotlinx.coroutines.CancellableContinuation

/**
 * Bridges an Animator to a suspended coroutine: a normal end resumes it and a cancelled animation
 * cancels it.
 */
internal class AnimatorContinuationListener(
    private val continuation: CancellableContinuation<Unit>
) : Animator.AnimatorListener {
    private var notCancelled = true

    override fun onAnimationStart(animation: Animator) = Unit

    /**
     * Android follows a cancel with onAnimationEnd, so the outcome is settled there.
     */
    override fun onAnimationCancel(animation: Animator) {
        // Remember that the animation was cancelled
        notCancelled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        // Remove listener
        animation.removeListener(this)

        // Check if cancellable continuation is still active
        if (!continuation.isActive) return

        if (notCancelled) {
            // Resume continuation
            continuation.resumeWith(Result.success(Unit))
        } else {
            // Cancel the continuation when the animation was cancelled
            continuation.cancel()
        }
    }

    override fun onAnimationRepeat(animation: Animator) = Unit
}
