/*
 * Shows a selector field whose two labels and background reflect a hint, an optional selected
 * value and an optional error. The layout is inflated and bound when the view is built, then the
 * init block reads the XML hint and sets the normal background. Each of the three property setters
 * calls renderState, which rebuilds the labels from the current values, so the latest assignment
 * decides the display.
 */
package com.belsaro.ui.components

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belsaro.ColorRes
import com.belsaro.DimenRes
import com.belsaro.DrawableIds
import com.belsaro.LayoutIds
import com.belsaro.StyleableAttrs
import com.belsaro.databinding.BelsaroSelectorInputBinding

class BelsaroSelectorInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Initialised before the init block runs because it is declared above it; the hint setter
     * called there depends on it.
     */
    private val binding: BelsaroSelectorInputBinding =
        BelsaroSelectorInputBinding.bind(View.inflate(context, LayoutIds.selectorInput, this))

    /** Prop variables */
    var valueText: String? = null
        set(value) {
            field = value
            renderState()
        }
    var errorText: String? = null
        set(value) {
            field = value
            renderState()
        }
    var hint: String = ""
        set(value) {
            field = value
            renderState()
        }

    init {
        // Obtain modifiable attributes & manually set its values.
        val arr = context.obtainStyledAttributes(attrs, StyleableAttrs.selectorInput, 0, 0)
        // Assigning hint runs renderState once during construction, which with no value and no
        // error hides the label.
        hint = arr.getString(StyleableAttrs.selectorInputHint) ?: ""
        arr.recycle()

        // renderState has already set the normal background by this point; this sets it again.
        resetBackground()
    }

    /**
     * Functions like the EditText background tint to set the background.
     */
    private fun setBackground(isError: Boolean) {
        setBackground(
            ResourcesCompat.getDrawable(
                resources,
                if (isError) DrawableIds.inputErrorBackground else DrawableIds.selectorInputBackground,
                null
            )
        )
    }

    /**
     * Updates the labels and the background from the error, value and hint state.
     */
    fun renderState() {
        // An error wins over a value: with errorText "Required" and valueText "Blue", the label
        // shows "Required" in the error colour, and the floating label shows the hint, not "Blue",
        // moved by floatingLabelTranslationY.
        if (errorText != null) {
            setBackground(true)
            binding.label.setTextColor(ContextCompat.getColor(context, ColorRes.errorColor))
            binding.label.text = errorText
            binding.label.alpha = 1f

            binding.floatingLabel.apply {
                text = this@BelsaroSelectorInput.hint
                setTextColor(ContextCompat.getColor(context, ColorRes.hintColor))
                // A zero-duration animator moves the label to its target at once on start.
                ObjectAnimator
                    .ofFloat(
                        this,
                        View.TRANSLATION_Y,
                        resources.getDimension(DimenRes.floatingLabelTranslationY)
                    )
                    .apply { duration = 0 }
                    .start()
            }
            // Returning here skips the normal background and the value handling below.
            return
        }

        setBackground(false)

        binding.label.text = hint
        binding.label.setTextColor(ContextCompat.getColor(context, ColorRes.hintColor))
        // Conditionally hide and show placeholder & top label
        if (valueText != null) {
            binding.label.alpha = 1f
            binding.floatingLabel.apply {
                text = valueText
                setTextColor(ContextCompat.getColor(context, ColorRes.valueColor))
                ObjectAnimator
                    .ofFloat(
                        this,
                        View.TRANSLATION_Y,
                        resources.getDimension(DimenRes.floatingLabelTranslationY)
                    )
                    .apply { duration = 0 }
                    .start()
            }
        } else {
            // With no value, the label is hidden and the floating label shows the hint at zero
            // offset, acting as a placeholder.
            binding.label.alpha = 0f
            binding.floatingLabel.apply {
                text = this@BelsaroSelectorInput.hint
                setTextColor(ContextCompat.getColor(context, ColorRes.hintColor))
                ObjectAnimator
                    .ofFloat(this, View.TRANSLATION_Y, 0f)
                    .apply { duration = 0 }
                    .start()
            }
        }
    }

    /**
     * Only resets the background; the labels keep their state, and the next renderState call picks
     * the background again from errorText.
     */
    fun resetBackground() {
        setBackground(false)
    }
}
