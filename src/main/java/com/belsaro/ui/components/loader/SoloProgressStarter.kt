/*
 * Fills the solo circle from 0 to 1000 over the given duration. The invoke form lets
 * runCapturingExceptions run it, and the animator is stored on the circle so it can be cancelled.
 */
package com.belsaro.ui.components.loader

import android.animation.ValueAnimator
import android.view.animation.PathInterpolator

internal class SoloProgressStarter(
    private val circle: LoadingCircle,
    private val durationMs: Int
) : () -> Unit {

    override fun invoke() {
        start()
    }

    fun start() {
        val solo = ValueAnimator.ofFloat(0f, 1000f).apply {
            duration = durationMs.toLong()
            // The first control point near (0, 1) makes the fill shoot up early and creep toward
            // 1000 afterwards.
            interpolator = PathInterpolator(0.01f, 0.99f, 0.14f, 1.00f)

            addUpdateListener { onSoloTick(circle, it) }
            start()
        }

        circle.apply { animator = solo }
    }


    internal companion object {
        fun onSoloTick(
            circle: LoadingCircle,
            animator: ValueAnimator
        ) {
            circle.binding.progressFour.progress = (animator.animatedValue as Float).toInt()
        }
    }
}
