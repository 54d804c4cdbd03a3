/*
 * Bridges Android animators into coroutines and adds property animations to an AnimatorSet.
 * awaitAnimatorEnd suspends until a listener resumes the continuation, and cancelling the
 * coroutine is handed to a handler built from the same animator.
 */
package com.belsaro.ui.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun awaitAnimatorEnd(animator: Animator) =
    suspendCancellableCoroutine<Unit> {
        it.invokeOnCancellation(AnimatorCancelHandler(animator))
        animator.addListener(AnimatorContinuationListener(it))
    }

/**
 * Each call adds its own animator to the set, animating from the view's current value to the given
 * end value.
 */
internal fun AnimatorSet.animateAlpha(view: View, alpha: Float) {
    play(ObjectAnimator.ofFloat(view, View.ALPHA, alpha))
}

internal fun AnimatorSet.animateTranslationY(view: View, translationY: Float) {
    play(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, translationY))
}
