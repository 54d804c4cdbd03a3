/*
 * Shows a field summary as a title line over a subtitle line, choosing one of three looks from
 * errorText, valueText and hint. Each of the three setters stores its value and at once calls
 * refreshViews. refreshViews picks a branch by priority: an error first, then any non-null value,
 * then the empty state. Every branch sets the background, both texts and colors, the title alpha
 * and the subtitle's vertical offset, so the last state written fully replaces the one before.
 * init inflates the layout, reads the hint attribute and sets the idle background.
 */
package com.belsaro.ui.components

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belsaro.AppColors
import com.belsaro.DimenResources
import com.belsaro.DrawableResources
import com.belsaro.LayoutIds
import com.belsaro.StyleableAttributes
import com.belsaro.databinding.HeaderBinding

internal class BelsaroHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * An empty string still counts as a value: the title then shows the hint and the subtitle is
     * blank.
     */
    internal var valueText: String? = null
        set(value) {
            field = value
            refreshViews()
        }

    internal var errorText: String? = null
        set(value) {
            field = value
            refreshViews()
        }

    internal var hint: String = ""
        set(value) {
            field = value
            refreshViews()
        }

    /**
     * Assigned in init before hint is set, because the hint setter calls refreshViews, which reads
     * it.
     */
    private val binding: HeaderBinding

    init {
        val view = inflate(context, LayoutIds.belsaroHintView, this)
        binding = HeaderBinding.bind(view)
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.belsaroHintView, 0, 0)
        // Goes through the setter, so the first refreshViews runs here; a missing attribute yields
        // an empty hint.
        hint = typedArray.getString(StyleableAttributes.hintAttr).orEmpty()
        typedArray.recycle()
        // Leaves the idle background, the same one refreshViews sets while errorText is null.
        resetBackground()
    }

    private fun setBackground(active: Boolean) {
        background = ResourcesCompat.getDrawable(
            resources,
            if (active) DrawableResources.backgroundActive else DrawableResources.backgroundIdle,
            null
        )
    }

    internal fun refreshViews() {
        // Copied to a local because a var with a custom setter cannot be smart-cast; valueText
        // below uses orEmpty for the same reason.
        val error = errorText
        when {
            error != null -> {
                setBackground(true)
                binding.titleView.setTextColor(ContextCompat.getColor(context, AppColors.errorColor))
                binding.titleView.text = error
                binding.titleView.alpha = 1f
                binding.subtitleView.text = hint
                binding.subtitleView.setTextColor(ContextCompat.getColor(binding.subtitleView.context, AppColors.hintColor))
                val offset = binding.subtitleView.resources.getDimension(DimenResources.hintTranslationOffset)
                // A zero-duration animator sets translationY at once, shifting the subtitle by the
                // offset dimension.
                ObjectAnimator.ofFloat(binding.subtitleView, View.TRANSLATION_Y, offset)
                    .apply {
                        duration = 0
                        start()
                    }
            }

            valueText != null -> {
                val value = valueText.orEmpty()
                setBackground(false)
                binding.titleView.setTextColor(ContextCompat.getColor(context, AppColors.hintColor))
                binding.titleView.text = hint
                binding.titleView.alpha = 1f
                binding.subtitleView.text = value
                binding.subtitleView.setTextColor(ContextCompat.getColor(binding.subtitleView.context, AppColors.valueColor))
                val offset = binding.subtitleView.resources.getDimension(DimenResources.hintTranslationOffset)
                ObjectAnimator.ofFloat(binding.subtitleView, View.TRANSLATION_Y, offset)
                    .apply {
                        duration = 0
                        start()
                    }
            }

            else -> {
                setBackground(false)
                binding.titleView.setTextColor(ContextCompat.getColor(context, AppColors.hintColor))
                binding.titleView.text = hint
                // With nothing to show, the title is transparent and the subtitle, returned to
                // offset 0, shows the hint on its own.
                binding.titleView.alpha = 0f
                binding.subtitleView.text = hint
                binding.subtitleView.setTextColor(ContextCompat.getColor(binding.subtitleView.context, AppColors.hintColor))
                ObjectAnimator.ofFloat(binding.subtitleView, View.TRANSLATION_Y, 0f)
                    .apply {
                        duration = 0
                        start()
                    }
            }
        }
    }

    internal fun resetBackground() {
        setBackground(false)
    }
}
