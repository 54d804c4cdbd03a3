package com.belsaro.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belsaro.R
import com.google.android.material.animation.ArgbEvaluatorCompat

/**
 * A layout that animates between state values when its pressed state changes.
 */
abstract class PressAnimatedLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The visual enabled state, kept apart from View.isEnabled so the view can look disabled while
     * it still accepts clicks.
     */
    private var enabled = true
    /**
     * The duration resource is read on first use, not in the constructor.
     */
    private val pressDurationDelegate = lazy {
        context.resources.getInteger(R.integer.button_duration_medium).toLong()
    }

    private val pressStateChangeAnimationDuration by pressDurationDelegate
    private var pressAnimator: ValueAnimator? = null

    /**
     * Creates a [ValueAnimator] that evaluates between the two given color resources.
     */
    fun createColorAnimator(
        @ColorRes startColorResId: Int,
        @ColorRes endColorResId: Int
    ): ValueAnimator {
        // Both resources are turned into color ints once, when the animator is created.
        // ArgbEvaluatorCompat then blends each ARGB channel.
        val autoAnimator = ValueAnimator.ofObject(
            ArgbEvaluatorCompat(),
            ContextCompat.getColor(context, startColorResId),
            ContextCompat.getColor(context, endColorResId)
        )
        return autoAnimator
    }

    /**
     * Handles animating the pressed state for this layout. Cancels any existing pressed animation if
     * running, and begins a new animation to a new pressed state.
     *
     * @param animateForward A boolean indicating whether the animation should proceed from the current
     * state of execution. This value should be true when the pressed state changes.
     */
    fun animatePressState(animateForward: Boolean) {
        // The play time must be read before cancel(), because the animator stops running once it
        // is cancelled.
        val existingAnimator = pressAnimator
        val playbackTime = if (existingAnimator?.isRunning == true) {
            existingAnimator.currentPlayTime
        } else {
            null
        }

        pressAnimator?.cancel()

        // Not moving forward means jumping straight to the unpressed state color, with no
        // animation.
        if (!animateForward) {
            applyState(resolveColor(!enabled, false))
        } else {
            // Continues from the mirrored point of an interrupted animation. For example, with a
            // 200 ms duration interrupted at 150 ms, the new one starts at 50 ms. Otherwise it
            // starts at 0.
            val animationDuration = if (playbackTime != null) {
                pressStateChangeAnimationDuration - playbackTime
            } else {
                0L
            }

            startPressAnimation(animationDuration)
        }
    }

    /**
     * Creates a [ValueAnimator] to use to animate the pressed state.
     */
    abstract fun createAnimator(startValueArg: Any?, endValueArg: Any?): ValueAnimator

    /**
     * Called to apply an animated [value] to the layout.
     */
    abstract fun applyAnimatedValue(value: Any?)

    /**
     * Called to apply a state color to the layout.
     */
    abstract fun applyState(stateColor: Any?)

    /**
     * Called to resolve a color from a set of arguments.
     */
    abstract fun resolveColor(enabled: Boolean, pressed: Boolean): Any

    /**
     * Applies the resting state as soon as inflation is finished. This override is final, so
     * subclasses cannot skip that step.
     */
    final override fun onFinishInflate() {
        super.onFinishInflate()
        animatePressState(false)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.enabled = enabled
        animatePressState(false)
    }

    /**
     * Updates the enabled state without calling super.setEnabled. This allows click handlers to
     * remain enabled despite the view visually indicating that it is disabled.
     */
    fun setEnabledAlwaysClickable(enabled: Boolean) {
        this.enabled = enabled
        animatePressState(false)
    }

    /**
     * While the view is visually disabled, press changes are dropped: the pressed state is not
     * updated and nothing animates.
     */
    override fun setPressed(pressed: Boolean) {
        if (!this.enabled) {
            return
        }
        super.setPressed(pressed)
        animatePressState(true)
    }

    fun startPressAnimation(playtime: Long) {
        // The animation runs from the color of the opposite pressed state to the color of the
        // current one.
        val startColor = resolveColor(false, !isPressed)
        val endColor = resolveColor(false, isPressed)

        val autoAnimator = createAnimator(startColor, endColor).apply {
            // The full duration is always used, and playtime moves the start point into it.
            duration = pressStateChangeAnimationDuration
            currentPlayTime = playtime
            addUpdateListener(::onAnimationUpdate)
            start()
        }

        pressAnimator = autoAnimator
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        applyAnimatedValue(animation.animatedValue)
    }
}
