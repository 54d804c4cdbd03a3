/*
 * Starts the three-circle fill: one linear animator runs from 0 to the sum of the three durations,
 * so its value is elapsed milliseconds. Each tick maps that onto three consecutive ranges and
 * fills the circles on the 0 to 1000 scale. It then writes the phase and the active circle's
 * progress back for getThreeCirclesFinishing.
 */
package com.belsaro.ui.components.loader

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

import com.belsaro.ui.utils.setIfChanged

import kotlin.math.roundToInt

internal class ThreeCirclesStarter(
    private val durations: List<Number>,
    private val circle: LoadingCircle
) : () -> Unit {

    override fun invoke() {
        start()
    }

    fun start() {
        val first = durations[0].toInt()
        val second = durations[1].toInt()
        val third = durations[2].toInt()
        val total = first + second + third

        // Resets the resume state before the first tick; totalDuration takes only the first
        // circle's length, which is what getThreeCirclesFinishing treats it as.
        circle.elapsedProgress = 0
        circle.totalDuration = first

        val animator = ValueAnimator.ofInt(0, total).apply {
            duration = total.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener { onThreeCirclesTick(first, second, third, circle, it) }
            start()
        }

        circle.animator = animator
    }


    internal companion object {
        fun onThreeCirclesTick(
            first: Int,
            second: Int,
            third: Int,
            circle: LoadingCircle,
            animator: ValueAnimator
        ) {
            val progress = animator.animatedValue as Int
            val firstEnd = first
            val secondEnd = firstEnd + second
            val thirdEnd = secondEnd + third

            var phase = 1
            var p1 = 0
            var p2 = 0
            var p3 = 0
            var circleProgress = 0

            // Float division with rounding, so first 2000 at progress 500 gives 250. Example,
            // durations 2000, 1000, 3000 at progress 2500: only the second block applies, giving
            // p1 1000, p2 500, p3 0 and phase 2.
            if (progress <= firstEnd) {
                val localProgress = progress.toFloat() / (firstEnd / 1000f)
                circleProgress = localProgress.roundToInt()
                p1 = circleProgress
            }
            // At exactly firstEnd both blocks run and this one wins, so the phase turns 2 with the
            // second circle at 0.
            if (progress in firstEnd..secondEnd) {
                val localProgress2 = (progress - firstEnd).toFloat() / (second / 1000f)
                circleProgress = localProgress2.roundToInt()
                p1 = 1000
                p2 = circleProgress
                phase = 2
            }
            if (progress in secondEnd..thirdEnd) {
                val localProgress3 = (progress - secondEnd).toFloat() / (third / 1000f)
                circleProgress = localProgress3.roundToInt()
                p1 = 1000
                p2 = 1000
                p3 = circleProgress
                phase = 3
            }

            circle.threeCirclesPhase.setIfChanged(phase)
            circle.binding.progressOne.progress = p1
            circle.binding.progressTwo.progress = p2
            circle.binding.progressThree.progress = p3
            // Stores only the active circle's value, which together with the phase is all
            // getThreeCirclesFinishing needs.
            circle.elapsedProgress = circleProgress
        }
    }
}
