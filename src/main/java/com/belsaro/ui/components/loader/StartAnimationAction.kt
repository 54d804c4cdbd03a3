/*
 * Cancels the circle's running fill, then finishes it by mode: solo from its current value,
 * otherwise three circles from their resume point.
 */
package com.belsaro.ui.components.loader

import android.animation.ValueAnimator

internal class StartAnimationAction(private val circle: LoadingCircle) : () -> ValueAnimator {
    override fun invoke(): ValueAnimator {
        circle.animator?.cancel()
        return if (circle.isSoloMode) circle.startSoloAnimation()
        else circle.startThreeCircles()
    }
}
