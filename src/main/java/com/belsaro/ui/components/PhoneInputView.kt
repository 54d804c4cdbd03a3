package com.belsaro.ui.components

import android.content.Context
import android.graphics.Paint
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belsaro.AppColors
import com.belsaro.DrawableResources
import com.belsaro.LayoutIds
import com.belsaro.StyleableAttributes
import com.belsaro.common.extensions.formatPhoneNumber
import com.belsaro.databinding.LoginFormBinding
import com.belsaro.ui.features.connection.authentication.login.LambdaListener
import com.belsaro.ui.utils.AvatarImages
import com.belsaro.ui.utils.countryFlagUrl
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * A phone number input with a locale button which shows the selected country's flag and dialing
 * code.
 */
class PhoneInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defaultStyle: Int = 0) : ConstraintLayout(context, attrs, defaultStyle) {

  /** The view binding object for this view. */
  internal val binding = LoginFormBinding.bind(View.inflate(context, LayoutIds.phoneInput, this))

  /** The error text, if any. If not, this should be `null`. */
  var validationErrorText: String? = null
    set(value) {
      field = value

      // This checks the newly assigned value. An error replaces the title and adds the error
      // outline, and null restores the hint and the normal outline.
      if (field != null) {
        binding.titleView.setTextColor(ContextCompat.getColor(context, AppColors.errorText))
        binding.titleView.text = value
        setBackground(true)
      } else {
        binding.titleView.setTextColor(ContextCompat.getColor(context, AppColors.hintText))
        binding.titleView.text = hint
        setBackground(false)
      }
    }

  /** Invoked when the locale button is clicked. */
  var localeButtonClickListener: ComponentMarker? = null

  /** Receives the input text when it changes. */
  var valueChangeListener: ((String) -> Unit)? = null

  /** Invoked when the input field gains focus. */
  var onFocusListener: (() -> Unit)? = null

  /** Invoked when the input field loses focus. */
  var onBlurListener: (() -> Unit)? = null

  /** Formats the phone number input for the selected country. */
  private var phoneNumberWatcher: PhoneNumberFormattingTextWatcher? = null

  /** The title text shown while there is no validation error. */
  var hint: String = ""
    set(value) {
      field = value

      // A hint change never hides a visible error. The hint is only shown once validationErrorText
      // is null.
      if (validationErrorText != null) {
        binding.titleView.setTextColor(ContextCompat.getColor(context, AppColors.errorText))
        binding.titleView.text = validationErrorText
        setBackground(true)
      } else {
        binding.titleView.setTextColor(ContextCompat.getColor(context, AppColors.hintText))
        binding.titleView.text = hint
        setBackground(false)
      }
    }

  /** The dialing code prefix of the selected country. */
  internal var countryPrefix = ""
    private set

  /** The example number shown as the input field's hint while this view is not selected. */
  private var exampleNumber = ""

  init {
    // The TypedArray is recycled right after the single read.
    val attributes = context.obtainStyledAttributes(attrs, StyleableAttributes.PhoneInputView, 0, 0)
    hint = attributes.getString(StyleableAttributes.PhoneInputView_hint) ?: ""
    attributes.recycle()

    // Every property the setters and setUpListeners use is declared above this block, so it is
    // initialized before this runs. Moving one below would leave it unset here.
    setUpListeners()
  }

  override fun setSelected(selected: Boolean) {
    super.setSelected(selected)

    // The example number is shown only while unfocused, so it never sits behind typed digits.
    binding.inputField.hint = if (isSelected) "" else exampleNumber
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)

    // Disabling this layout does not disable its children, so the input field is updated
    // explicitly.
    binding.inputField.isEnabled = enabled
  }

  /**
   * Sets up click and value-change listeners onto this view's input pieces.
   */
  fun setUpListeners() {
    setBackground(false)

    binding.inputField.apply {
      paintFlags = paintFlags or Paint.SUBPIXEL_TEXT_FLAG
    }

    binding.container.setOnClickListener(::onLocaleButtonClick)
    binding.inputField.onFocusChangeListener = View.OnFocusChangeListener(::onFocusChange)
    // TextView notifies watchers in the order they were added. This watcher therefore runs before
    // any formatter setCountry adds later.
    binding.inputField.addTextChangedListener(DigitsOnlyTextWatcher(this))

    binding.inputField.hint = if (isSelected) "" else exampleNumber
  }

  /**
   * Runs the listener set at [localeButtonClickListener] when [binding.container] has been clicked.
   *
   * @param button The clicked [View] (should be [binding.container]).
   */
  private fun onLocaleButtonClick(button: View) {
    // The cast throws ClassCastException if the listener is any ComponentMarker other than
    // LambdaListener.
    localeButtonClickListener?.let { (it as LambdaListener).action.invoke() }
  }

  /**
   * Executes the assigned listeners at [onFocusListener] and [onBlurListener] whenever [button]'s
   * focus has changed.
   *
   * @param button The [View] whose focus changed (should be [binding.inputField]).
   * @param hasFocus Whether [button] gained focus.
   */
  private fun onFocusChange(button: View, hasFocus: Boolean) {
    if (hasFocus) onFocusListener?.invoke() else onBlurListener?.invoke()
    // The listeners run before isSelected changes, so they see the previous selection. Setting it
    // also swaps the hint through setSelected.
    isSelected = hasFocus
  }

  /**
   * Sets this composite's (including the input field) background.
   *
   * @param hasError `true` if this composite view should have an error outline.
   */
  private fun setBackground(hasError: Boolean) =
    setBackground(ResourcesCompat.getDrawable(resources, if (hasError) DrawableResources.inputBackgroundError else DrawableResources.inputBackground, null))

  /** Updates the dialing code, flag image, and input formatting to the given [countryCode]. */
  fun setCountry(countryCode: String) {
    // Example: "+1".
    countryPrefix = "+${PhoneNumberUtil.getInstance().getCountryCodeForRegion(countryCode)}"

    // A region libphonenumber does not know yields code 0, so the prefix shown is "+0".
    binding.subtitleView.text = countryPrefix

    val iconUrl = countryFlagUrl(countryCode)
    val iconImage = binding.localeIcon

    AvatarImages.loadShapeableImage(iconUrl, iconImage)

    // Removes the formatter of a previously set country, if any.
    phoneNumberWatcher?.let { watcher ->
      binding.inputField.removeTextChangedListener(watcher)
    }

    // The old formatter was removed above, so only one country's formatting acts on the field at a
    // time.
    phoneNumberWatcher = PhoneNumberFormattingTextWatcher(countryCode).also(binding.inputField::addTextChangedListener)

    exampleNumber = PhoneNumberUtil.getInstance().formatPhoneNumber(countryCode)

    // Shows the example number only while not selected.
    binding.inputField.hint = if (isSelected) "" else exampleNumber
  }

  /** Sets [text] without the country prefix, unless the field's digits already equal it. */
  fun setText(text: String) {
    // The prefix is removed only when the text starts with it. With prefix "+1", "+15551234"
    // becomes "5551234", and "5551234" stays unchanged.
    val trimmedText = text.removePrefix(countryPrefix)
    // Formatting characters are stripped before comparing. For example, "(555) 123-4" becomes
    // "5551234".
    val existingText = (binding.inputField.text ?: "").run { "[^0-9]".toRegex().replace(this, "") }

    // Text that already matches is not set again, which would reset the cursor and re-run every
    // text watcher.
    if (existingText != trimmedText) binding.inputField.setText(trimmedText)
  }

  /** The content description of the input field. */
  var inputContentDescription: CharSequence
    get() = binding.inputField.contentDescription
    set(value) { binding.inputField.contentDescription = value }
}
