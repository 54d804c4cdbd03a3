/*
 * A title with a divider that animates between IDLE and SELECTED. Setting state recomputes the
 * start and end text colors, the divider alpha and the divider width, then runs them together in
 * one AnimatorSet. Animations are instant until the view is laid out, so the initial state applies
 * without motion.
 */
package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belsaro.AppColors
import com.belsaro.LayoutIds
import com.belsaro.StyleableAttributes
import com.belsaro.databinding.DividerBinding
import com.google.android.material.animation.ArgbEvaluatorCompat

class StateToggleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The setter pushes the value to the title view, so binding must exist before this property is
     * assigned.
     */
    var text = ""
        set(value) {
            field = value
            binding.titleView.text = value
        }

    var state = SuggestionSelectionState.IDLE
        set(value) {
            field = value
            updateAppearance()
        }

    /**
     * Screen density, read on first use.
     */
    private val dp: Float by lazy { context.resources.displayMetrics.density }
    private val binding: DividerBinding

    init {
        // Reads the optional text attribute and recycles the typed array before inflating the
        // layout.
        val a = context.obtainStyledAttributes(
            attrs,
            StyleableAttributes.ToggleLayout,
            defStyleAttr,
            0
        )
        val text = a.getString(StyleableAttributes.ToggleLayoutText)
        a.recycle()

        val view: View = inflate(context, LayoutIds.STATE_TOGGLE, this)
        binding = DividerBinding.bind(view)

        // Assigned after binding so the setter can reach the title view.
        if (text != null) {
            this.text = text
        }
        // This call is needed because the state property's initial value doesn't run its setter.
        updateAppearance()
    }

    private fun updateAppearance() {
        val initialTextColor = AppColors.inactive
        val finalTextColor = AppColors.active
        // Before the first layout pass, this width is 0.
        val initialWidth = binding.titleView.width
        // The target divider width is 25dp, which is 50px at density 2.
        val finalWidth = (25 * dp).toInt()

        // IDLE animates from active to inactive text color, and SELECTED animates the reverse.
        val textColorStart = when (state) {
            SuggestionSelectionState.IDLE -> finalTextColor
            SuggestionSelectionState.SELECTED -> initialTextColor
        }
        val textColorEnd = when (state) {
            SuggestionSelectionState.IDLE -> initialTextColor
            SuggestionSelectionState.SELECTED -> finalTextColor
        }
        val dividerAlpha = when (state) {
            SuggestionSelectionState.IDLE -> 0f
            SuggestionSelectionState.SELECTED -> 1f
        }
        // IDLE animates the divider from the title width to 25dp, and SELECTED animates from 25dp
        // back to the title width.
        val widthFrom = when (state) {
            SuggestionSelectionState.IDLE -> initialWidth
            SuggestionSelectionState.SELECTED -> finalWidth
        }
        val widthTo = when (state) {
            SuggestionSelectionState.IDLE -> finalWidth
            SuggestionSelectionState.SELECTED -> initialWidth
        }
        animateAppearance(
            textColorStart,
            textColorEnd,
            dividerAlpha,
            widthFrom,
            widthTo
        )
    }

    private fun animateAppearance(
        textColorFrom: Int,
        textColorTo: Int,
        dividerAlpha: Float,
        dividerFrom: Int,
        dividerTo: Int,
    ) {
        val animator = AnimatorSet()
        // Colors arrive as resource ids and are resolved to ARGB values before interpolation.
        animator.play(
            ValueAnimator.ofObject(
                ArgbEvaluatorCompat(),
                ContextCompat.getColor(context, textColorFrom),
                ContextCompat.getColor(context, textColorTo)
            ).apply {
                addUpdateListener {
                    binding.titleView.setTextColor(animatedValue as Int)
                }
            }
        )
        // A single-value ofFloat animates the alpha from its current value to the target.
        animator.play(
            ObjectAnimator.ofFloat(
                binding.dividerView,
                View.ALPHA,
                dividerAlpha
            )
        )
        animator.play(
            ValueAnimator.ofInt(dividerFrom, dividerTo)
                .apply {
                    addUpdateListener {
                        // Width changes take effect only after requestLayout.
                        binding.dividerView.layoutParams.width = animatedValue as Int
                        binding.dividerView.requestLayout()
                    }
                }
        )
        // Zero duration applies the end state at once while the view is not yet laid out.
        animator.duration = if (isLaidOut) 200 else 0
        animator.interpolator = PathInterpolator(0.3f, 0.1f, 0.3f, 1f)
        animator.start()
    }
}
