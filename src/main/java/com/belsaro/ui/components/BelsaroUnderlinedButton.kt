package com.belsaro.ui.components

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.belsaro.AppColors
import com.belsaro.LayoutIds
import com.belsaro.StyleableAttributes
import com.belsaro.databinding.LabelDividerBinding
import com.google.android.material.animation.ArgbEvaluatorCompat

/**
 * An underlined text button whose text and underline colors follow its enabled, disabled and
 * pressed states.
 *
 * It accepts the following view-specific XML properties:
 *
 * @property
 *    [StyleableAttributes.UnderlinedButton_text] A string which will become this button's text.
 * @property
 *    [StyleableAttributes.UnderlinedButton_misty] A [MistyLevel] integer constant which should
 *    match one of the enumeration integer constants. If an invalid constant is provided, an exception
 *    is thrown upon inflating.
 */
class BelsaroUnderlinedButton @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PressAnimatedLayout(context, attrs, defStyleAttr) {

  /** The view binding for this button. */
  private val binding = LabelDividerBinding.bind(View.inflate(context, LayoutIds.underlinedButton, this))

  /** The text displayed on the button. */
  var text: String = ""
    set(value) {
      field = value
      binding.label.text = value
    }

  /** How misty the button's text and divider colors are. */
  var type = MistyLevel.MISTY_MED

  init {
    // The default style attribute lets a theme supply text and mistiness. The TypedArray must be
    // recycled once both values are read, and not read after that.
    val attributes = context.obtainStyledAttributes(attrs, StyleableAttributes.UnderlinedButton, defStyleAttr, 0)
    // Extracts the text and misty level from the XML attributes.
    val textAttribute = attributes.getString(StyleableAttributes.UnderlinedButton_text) ?: ""
    val mistyValue = attributes.getInt(StyleableAttributes.UnderlinedButton_misty, 0)
    attributes.recycle()

    text = textAttribute
    // An absent misty attribute reads as 0. first() throws NoSuchElementException when no
    // MistyLevel has the read value, so a bad constant fails at inflation.
    type = MistyLevel.entries.first { it.value == mistyValue }
  }

  /**
   * Both values must be ColorResourceIds. Any other type throws ClassCastException before an
   * animator is built.
   */
  override fun createAnimator(startValue: Any?, endValue: Any?) = createColorAnimator(
    startValue as ColorResourceIds, endValue as ColorResourceIds
  )

  override fun applyAnimatedValue(value: Any?) {
    // The animator from createColorAnimator produces TextLineColors that already hold color ints,
    // so no resource lookup happens per frame.
    value as TextLineColors

    binding.label.setTextColor(value.textColor)
    binding.divider.setBackgroundColor(value.lineColor)
  }

  /**
   * @param isDisabled `true` if the button is disabled.
   * @param isPressed `true` if the button is pressed.
   *
   * @return The color resource IDs of the button for its enabled, disabled, and pressed states, and
   * its medium or dark mistiness.
   */
  override fun resolveColor(isDisabled: Boolean, isPressed: Boolean) = ColorResourceIds(
    // Text color.
    when {
      // Disabled wins over every other state. Pressing never changes the text color, only the line
      // color below.
      isDisabled -> AppColors.disabledText
      else -> when (type) {
        MistyLevel.MISTY_DARK -> AppColors.mistyDark
        MistyLevel.MISTY_MED -> AppColors.mistyMedText
      }
    },
    // Line color.
    when {
      isDisabled -> AppColors.disabledLine
      // The pressed check comes after the disabled check, so a disabled button keeps its disabled
      // line even while pressed.
      isPressed -> when (type) {
        MistyLevel.MISTY_DARK -> AppColors.mistyDarkPressed
        MistyLevel.MISTY_MED -> AppColors.mistyMedPressedLine
      }
      else -> when (type) {
        MistyLevel.MISTY_DARK -> AppColors.mistyDark
        MistyLevel.MISTY_MED -> AppColors.mistyMedLine
      }
    }
  )

  override fun applyState(value: Any?) {
    // This receives resource IDs, not color ints, so they are resolved against the current context
    // before being applied.
    value as ColorResourceIds

    // Converts the color resource IDs to color values.
    val typeColors = TextLineColors(
      ContextCompat.getColor(context, value.textColor),
      ContextCompat.getColor(context, value.lineColor)
    )

    val textColor = typeColors.textColor
    val lineColor = typeColors.lineColor

    binding.label.setTextColor(textColor)
    binding.divider.setBackgroundColor(lineColor)
  }

  /**
   * Creates an animator for the specified [from] and [to] colors.
   *
   * @param from The colors to start out with.
   * @param to The colors to end up with.
   *
   * @return A color-interpolating [ValueAnimator].
   */
  fun createColorAnimator(
    from: ColorResourceIds, to: ColorResourceIds
  ): ValueAnimator {
    // One evaluator is shared by the text and line channels for the animator's whole life.
    val evaluator = ArgbEvaluatorCompat()
    // The start and end colors are resolved once, here. The animator keeps interpolating between
    // those ints even if the resources would resolve differently later.
    return ValueAnimator.ofObject(
      TypeEvaluator<TextLineColors> { fraction, startValues, endValues ->
        interpolateColors(evaluator, fraction, startValues, endValues)
      },
      TextLineColors(
        ContextCompat.getColor(context, from.textColor),
        ContextCompat.getColor(context, from.lineColor)
      ),
      TextLineColors(
        ContextCompat.getColor(context, to.textColor),
        ContextCompat.getColor(context, to.lineColor)
      )
    )
  }

  /**
   * Returns a pair of integers which represents the interpolated colors ([TextLineColors.textColor]
   * and [TextLineColors.lineColor]) between [startValues] and [endValues]. The interpolation depends
   * on [evaluator] and the animation's current [fraction].
   *
   * @param evaluator An evaluator for interpolating each color.
   * @param fraction The animation's progress.
   * @param startValues A pair of color integers to start with.
   * @param endValues A pair of color integers to end with.
   *
   * @return The in-between [TextLineColors.textColor] and [TextLineColors.lineColor] between
   * [startValues] and [endValues].
   */
  private fun interpolateColors(
    evaluator: ArgbEvaluatorCompat,
    fraction: Float,
    startValues: TextLineColors?,
    endValues: TextLineColors?
  ) = TextLineColors(
    evaluator.evaluate(
      fraction, startValues?.textColor, endValues?.textColor
    ) as Int, evaluator.evaluate(
      fraction, startValues?.lineColor, endValues?.lineColor
    ) as Int
  )
}
