/*
 * Shows a loader of four progress views: three circles that fill one after another, or a single
 * solo circle, while all of them pulse in size. setDurations picks the mode from the number of
 * durations, hands the fill to ThreeCirclesStarter or SoloProgressStarter and starts the pulse.
 * startAnimator later cancels that fill and runs it to full from where it stands. To do so it
 * reads the animator, phase, elapsedProgress and totalDuration that the starters write back here.
 */
package com.belsaro.ui.components.loader

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belsaro.R
import com.belsaro.common.sentry.ExceptionHandler
import com.belsaro.databinding.ProgressBarsBinding
import com.belsaro.di.KoinAware
import com.belsaro.ui.utils.runCapturingExceptions
import com.belsaro.ui.utils.setIfChanged

import org.koin.core.component.inject

import kotlin.time.Duration.Companion.seconds

class LoadingCircle(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), KoinAware {

    /**
     * The current fill animator; each starter stores its own here so the next start or a detach
     * can cancel it.
     */
    internal var animator: ValueAnimator? = null
    /**
     * The size pulse, kept apart from animator so restarting the fill leaves the pulse running.
     */
    internal var loopAnimator: ValueAnimator? = null
    internal val binding = ProgressBarsBinding.bind(inflate(context, R.layout.progress_bars, this))
    internal var isSoloMode = false

    private val exceptionHandler: ExceptionHandler by inject()

    /**
     * Active circle, 1 to 3, written on each three-circle tick; starting at 1 keeps the !! in
     * getThreeCirclesFinishing from failing.
     */
    internal val threeCirclesPhase = MutableLiveData(1)
    fun getThreeCirclesPhase() = threeCirclesPhase as LiveData<Int>


    /**
     * Active circle's progress on the 0 to 1000 scale, from the latest ThreeCirclesStarter tick.
     */
    internal var elapsedProgress = 1
    /**
     * First circle's duration in ms, set by ThreeCirclesStarter; 2000 only before that.
     */
    internal var totalDuration = 2000

    fun setDurations(durations: List<Number>) {
        animator?.cancel()

        // Exactly three durations choose three circles; any other size chooses solo mode, which
        // needs at least one entry and uses only the first.
        if (durations.size == 3) {
            isSoloMode = false
            binding.progressFour.visibility = GONE
            listOf(binding.progressOne, binding.progressTwo, binding.progressThree)
                .forEach { it.visibility = VISIBLE }
            runCapturingExceptions(exceptionHandler, ThreeCirclesStarter(durations, this))

        } else {
            isSoloMode = true
            binding.progressFour.visibility = VISIBLE
            listOf(binding.progressOne, binding.progressTwo, binding.progressThree)
                .forEach { it.visibility = GONE }
            val totalMs = durations[0].toInt()
            runCapturingExceptions(exceptionHandler, SoloProgressStarter(this, totalMs))
        }

        startRepeatingPulse()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        loopAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Values run linearly from passed to the end over end minus passed ms, so one unit is one
     * millisecond. Example, first 3000 in phase 2 at 500: passed 3500, end 6000, 2500 ms left,
     * progressTwo resumes at 500 and progressThree takes 2000 ms.
     */
    internal fun startThreeCircles(): ValueAnimator {
        val threeCirclesFinishing = getThreeCirclesFinishing()
        val first = threeCirclesFinishing.first
        // The second circle always runs for one second.
        val second = 1000
        val third = threeCirclesFinishing.third
        val passed = threeCirclesFinishing.passed

        return ValueAnimator.ofInt(passed, first + second + third).apply {
            duration = (threeCirclesFinishing.first + 1000 + threeCirclesFinishing.third - passed).toLong()
            interpolator = LinearInterpolator()

            addUpdateListener {
                val progress = it.animatedValue as Int
                if (progress <= first) {
                    binding.progressOne.progress = progress / (first / 1000)
                    threeCirclesPhase.setIfChanged(1)
                }

                // At progress equal to first both blocks run and the later one wins, so the phase
                // becomes 2; the next boundary overlaps the same way.
                if (first <= progress && progress <= first + second) {
                    binding.progressOne.progress = 1000
                    binding.progressTwo.progress = (progress - first) / (second / 1000)
                    threeCirclesPhase.setIfChanged(2)
                }

                if (progress <= threeCirclesFinishing.first + 1000 + threeCirclesFinishing.third && first + second <= progress) {
                    binding.progressOne.progress = 1000
                    binding.progressTwo.progress = 1000
                    binding.progressThree.progress = (progress - (first + second)) / (third / 1000)
                    threeCirclesPhase.setIfChanged(3)
                }
            }
            start()
            this@LoadingCircle.animator = this
        }
    }

    /**
     * Finishes solo mode in a fixed second from progressFour's current value, whatever duration
     * the fill was given.
     */
    internal fun startSoloAnimation(): ValueAnimator {
        val startProgress = binding.progressFour.progress
        return ValueAnimator.ofInt(startProgress, 1000).apply {
            duration = 1.seconds.inWholeMilliseconds
            addUpdateListener { binding.progressFour.progress = it.animatedValue as Int }
            start()
            this@LoadingCircle.animator = this
        }
    }

    fun startRepeatingPulse() {
        // Only one pulse loop runs at a time per view; a cancelled one is replaced.
        if (loopAnimator?.isStarted == true) return

        // Sizes follow the screen width, not this view's own size: a 1080 px screen gives width
        // 972 px and height about 799 px.
        val maxWidth = Resources.getSystem().displayMetrics.widthPixels
        val width = maxWidth.times(0.9f)
        val height = maxWidth.times(0.74f)
        // The value swings 0 to 30 and back each second, shrinking progressFour and progressTwo by
        // up to 15 dp, progressThree by 10 and progressOne by 30.
        ValueAnimator.ofInt(0, 30).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = Animation.INFINITE
            duration = 1.seconds.inWholeMilliseconds

            addUpdateListener {
                val progress = it.animatedValue as Int
                // Each view stays square; progressThree, progressTwo and progressOne sit 0, 60 and
                // 120 dp below height so they nest.
                binding.progressFour.layoutParams.height = (width - 88.dpToPx() - progress.div(2).dpToPx()).toInt()
                binding.progressFour.layoutParams.width = (width - 88.dpToPx() - progress.div(2).dpToPx()).toInt()
                binding.progressThree.layoutParams.height = (height - progress.div(3).dpToPx()).toInt()
                binding.progressThree.layoutParams.width = (height - progress.div(3).dpToPx()).toInt()
                binding.progressTwo.layoutParams.height = (height - 60.dpToPx() - progress.div(2).dpToPx()).toInt()
                binding.progressTwo.layoutParams.width = (height - 60.dpToPx() - progress.div(2).dpToPx()).toInt()
                binding.progressOne.layoutParams.height = (height - 120.dpToPx() - progress.dpToPx()).toInt()
                binding.progressOne.layoutParams.width = (height - 120.dpToPx() - progress.dpToPx()).toInt()
                // The params are changed in place, not reassigned, so a layout pass must be
                // requested for the new sizes to apply.
                binding.progressOne.parent.requestLayout()
            }
            start()
        }.also { loopAnimator = it }
    }

    fun startAnimator() = runCapturingExceptions(exceptionHandler, StartAnimationAction(this)) as ValueAnimator

    // Works out where the three-circle animation currently stands so that it can be finished from there.
    private fun getThreeCirclesFinishing(): LoadingThreeCirclesState {
        val totalDuration = this.totalDuration
        val phase = threeCirclesPhase.value!!
        val currentProgressClamped = (elapsedProgress / 1000f).coerceIn(0f, 1f)

        // Milliseconds of the first circle already covered; it counts as done once the phase is
        // past 1.
        var passed = when {
            phase == 1 -> totalDuration.times(currentProgressClamped).toInt()
            phase > 1 -> totalDuration
            else -> 0
        }

        // third stays 2000 unless phase 3 is reached. Example, totalDuration 3000, phase 3,
        // elapsedProgress 400: passed 4400, third 1000, so the finish runs from 4400 to 5000.
        var third = 1000
        if (phase == 2) {
            passed += 1000.times(currentProgressClamped).toInt()
        } else if (phase > 2) {
            passed += 1000
        }

        if (phase == 3) {
            passed += 1000.times(currentProgressClamped).toInt()
        } else {
            third = 2000
        }

        return LoadingThreeCirclesState(totalDuration, third, passed)
    }
    fun Int.dpToPx(): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    )

    /**
     * Builds, without starting, a set that fades all four circles together to the given alpha; the
     * set's 400 ms applies to every child.
     */
    fun createAlphaAnimator(alpha: Float): AnimatorSet {
        val alphaAnimators = AnimatorSet()
        listOf(
            binding.progressFour,
            binding.progressOne,
            binding.progressTwo,
            binding.progressThree
        ).forEach {
            val fadeAnim = ObjectAnimator.ofFloat(it, View.ALPHA, alpha)
            alphaAnimators.play(fadeAnim)
        }
        alphaAnimators.duration = 400
        return alphaAnimators
    }
}
