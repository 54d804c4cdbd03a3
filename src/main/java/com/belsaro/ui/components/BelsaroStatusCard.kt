/*
 * Renders a status card whose background, icon, progress spinner, title, subtitle and button are
 * set through properties, and each setter writes straight into the inflated view binding. Init
 * inflates the layout into the card and then passes the styleable attributes through the same
 * setters, so values from XML and from code take one path. The state decides the look: ANALYSIS
 * shows the spinner and no icon, and every other state hides the spinner and shows its own icon.
 */
package com.belsaro.ui.components

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.belsaro.DrawableIds
import com.belsaro.LayoutIds
import com.belsaro.StyleableAttrs
import com.belsaro.databinding.ArgStatusCardBinding

internal class BelsaroStatusCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The value numbers match the integer stored in the state attribute, and init looks a state up
     * by this number.
     */
    internal enum class State(val value: Int) {
        ANALYSIS(0),
        SUCCESS(1),
        INSUFFICIENT_DATA(2),
        TIMEOUT(3)
    }

    var state: State = State.ANALYSIS
        get() = field
        set(value) {
            val backgroundRes = when (value) {
                State.ANALYSIS -> DrawableIds.analysisBackground
                State.SUCCESS -> DrawableIds.successBackground
                State.INSUFFICIENT_DATA -> DrawableIds.insufficientBackground
                State.TIMEOUT -> DrawableIds.timeoutBackground
            }
            setBackgroundResource(backgroundRes)

            val iconRes = when (value) {
                State.ANALYSIS -> null
                State.SUCCESS -> DrawableIds.successIcon
                State.INSUFFICIENT_DATA -> DrawableIds.insufficientIcon
                State.TIMEOUT -> DrawableIds.timeoutIcon
            }
            // ANALYSIS has no icon, so the previous drawable stays in place and the next line
            // hides it.
            iconRes?.let {
                binding.icon.setImageDrawable(ResourcesCompat.getDrawable(binding.root.resources, it, null))
            }
            binding.icon.visibility = if (value in listOf(State.SUCCESS, State.INSUFFICIENT_DATA, State.TIMEOUT))
                VISIBLE else GONE

            binding.progressBar.visibility = if (value == State.ANALYSIS) VISIBLE else GONE
            field = value
        }

    var title: SpannableString = SpannableString("")
        set(value) {
            binding.title.text = value
            field = value
        }

    /**
     * There is no backing field: the button view holds the text and the getter reads it back.
     */
    var buttonText: String
        set(value) {
            binding.button.text = value
        }
        get() = binding.button.text.toString()

    /**
     * Null hides the subtitle view and clears its text, so the getter then returns an empty
     * string, never null.
     */
    var subtitle: String?
        set(value) {
            binding.subtitle.visibility = if (value != null) VISIBLE else GONE
            binding.subtitle.text = value ?: ""
        }
        get() = binding.subtitle.text.toString()

    var onButtonClick: OnClickListener? = null
        set(value) {
            binding.button.setOnClickListener(value)
            field = value
        }

    private val binding: ArgStatusCardBinding

    init {
        // The binding is assigned first because every setter called below writes through it.
        binding = ArgStatusCardBinding.bind(inflate(context, LayoutIds.argStatusCard, this))

        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.BelsaroStatusCard,
            defStyleAttr,
            0
        )

        val stateValue = typedArray.getInt(StyleableAttrs.state, 0)
        // This throws NoSuchElementException if the attribute holds a number outside 0 to 3; for
        // example, 2 gives INSUFFICIENT_DATA.
        state = State.values().first { it.value == stateValue }
        title = SpannableString(typedArray.getString(StyleableAttrs.title) ?: "")
        subtitle = typedArray.getString(StyleableAttrs.subtitle)
        buttonText = typedArray.getString(StyleableAttrs.buttonText) ?: ""

        typedArray.recycle()
    }

}
