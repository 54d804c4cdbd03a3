/*
 * A text input with a title line and a subtitle placeholder, which bindViews inflates and wires
 * during construction. State changes flow through setters. errorText and hint go to
 * refreshHintState for colors, title text and background. inputType and setPasswordRevealed go to
 * refreshInputType for the password toggle. setText and focus changes go to animateHint, which
 * moves and fades the title, input and subtitle. The three ButtonSizes targets and the duration
 * are built lazily by the function objects given in init, each on first use, and every animateHint
 * cancels the set started by the one before.
 */
package com.belsaro.ui.components

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.belsaro.AppColors
import com.belsaro.BelsaroViewIds
import com.belsaro.DrawableResources
import com.belsaro.LayoutIds
import com.belsaro.StyleableAttributes
import com.belsaro.databinding.SearchBarBinding

public class BelsaroTextField(
  context: Context
) :
    ConstraintLayout(context) {
  /**
   * Each Lazy is assigned in init from a function object holding this view, computes its value on
   * first read and keeps it afterwards.
   */
  private val durationLazy: Lazy<Long>

  private val presentationAnimLazy: Lazy<ButtonSizes>

  private val placeholderWithErrorAnimLazy: Lazy<ButtonSizes>

  private val hidingAnimLazy: Lazy<ButtonSizes>

  /**
   * The set started by the latest animateHint, kept so the next call can cancel it before starting
   * new animators on the same properties.
   */
  private var animatorSet: AnimatorSet? = null

  private var onFocusListener: (() -> Unit)? = null

  private var onBlurListener: (() -> Unit)? = null

  internal var valueChangeListener: ((String) -> Unit)? = null

  private var passwordToggleListener: ((Boolean) -> Unit)? = null

  /**
   * Read by refreshInputType to pick the transformation and icon; flipped by the toggle button's
   * click handler.
   */
  private var passwordRevealed: Boolean = false

  /**
   * Written by setText; inputtedText reads the EditText directly instead.
   */
  internal var text: String? = null

  /**
   * Assigned in bindViews; every refresh method reads it, so none may run before bindViews
   * succeeds.
   */
  internal lateinit var binding: SearchBarBinding

  /**
   * Changing the error only recolors and retitles through refreshHintState; view positions stay
   * until the next animateHint.
   */
  public var errorText: String? = null
    set(`value`) {
      field = `value`
      refreshHintState()
    }

  /**
   * Delegates to the EditText, so the description sits on the focusable input rather than on this
   * container.
   */
  public var inputContentDescription: CharSequence
    get() = binding.searchInput.getContentDescription()
    set(`value`) {
      binding.searchInput.setContentDescription(`value`)
    }

  /**
   * The subtitle always shows the hint; the title shows it too unless an error is set, per
   * refreshHintState.
   */
  public var hint: String = ""
    set(`value`) {
      field = `value`
      binding.subtitleText.setText(value)
      refreshHintState()
    }

  /**
   * Every assignment reapplies the type to the EditText and re-evaluates the password toggle,
   * including the one bindViews may make.
   */
  public var inputType: Int = 1
    set(`value`) {
      field = `value`
      refreshInputType()
    }

  val hintAnimationDuration: Long
    get() = durationLazy.value

  /**
   * Runs after the property initializers above it, so hint's empty default and inputType's 1 are
   * already in place and do not overwrite what bindViews sets.
   */
  init {
    durationLazy = lazy(ResourceLongLambda(this))
    presentationAnimLazy = lazy(HintPresentationAnimInit(this))
    placeholderWithErrorAnimLazy = lazy(PresenterFactory(this))
    hidingAnimLazy = lazy(ButtonContentFactory(this))
    bindViews()
  }

  private val hintPresentationAnim: ButtonSizes
    get() = presentationAnimLazy.value

  private val hintHidingAnim: ButtonSizes
    get() = hidingAnimLazy.value

  private val placeholderWithErrorPresentationAnim: ButtonSizes
    get() = placeholderWithErrorAnimLazy.value

  /**
   * Falls back to an empty string when the EditText returns null, so the length checks in
   * animateHint see 0.
   */
  internal val inputtedText: CharSequence
    get() = binding.searchInput.getText() ?: ""

  /**
   * Looks up the four children one at a time; id always holds the id last looked up, so when one
   * is missing the exception names that view.
   */
  public fun bindViews() {
    val view = View.inflate(context, LayoutIds.belsaroTextField, this)
    var id = BelsaroViewIds.titleText
    val titleText = ViewBindings.findChildViewById<BelsaroTextView>(view, id)
    if (titleText != null) {
      id = BelsaroViewIds.subtitleText
      val subtitleText = ViewBindings.findChildViewById<BelsaroTextView>(view, id)
      if (subtitleText != null) {
        id = BelsaroViewIds.searchInput
        val searchInput = ViewBindings.findChildViewById<AppCompatEditText>(view, id)
        if (searchInput != null) {
          id = BelsaroViewIds.closeButton
          val closeButton = ViewBindings.findChildViewById<ImageButton>(view, id)
          if (closeButton != null) {
            this.binding = SearchBarBinding(
              view as ConstraintLayout,
              titleText,
              subtitleText,
              searchInput,
              closeButton,
            )
            // No AttributeSet is passed, so these values can only come from the theme.
            val typedArray =
                this.getContext().obtainStyledAttributes(null, StyleableAttributes.belsaroTextField, 0, 0)
            // Goes through the hint setter, which writes the subtitle and runs refreshHintState,
            // so binding must already be assigned.
            hint = typedArray.getString(StyleableAttributes.textFieldHintAttr).orEmpty()
            if (typedArray.getBoolean(StyleableAttributes.passwordToggleAttr, false)) {
              // 128 equals InputType.TYPE_TEXT_VARIATION_PASSWORD. refreshInputType shows the
              // toggle for this variation, with or without the text class.
              inputType = 128
            }
            typedArray.recycle()
            // Runs only when all four views were found; the return keeps control away from the
            // throw below.
            this.setupListeners()
            return
          }
        }
      }
    }
    val resourceName = view.getResources().getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  /**
   * Example: with "abc" typed, the presentation targets are used. With an empty field and
   * errorText set, the error placeholder targets are used. Otherwise the hiding targets are used.
   */
  public fun animateHint(animate: Boolean) {
    val animator = animatorSet
    if (animator != null) {
      animator.cancel()
    }
    val anim: ButtonSizes =
        if (inputtedText.length > 0) {
      hintPresentationAnim
    } else if (errorText != null && inputtedText.length == 0) {
      placeholderWithErrorPresentationAnim
    } else {
      hintHidingAnim
    }
    // The ButtonSizes members serve as targets and timings as they stand. horizontalPadding is the
    // title's Y offset and verticalPadding the input's. scale is the title alpha, and iconSize and
    // iconScale are the subtitle's offset and alpha. color, disabledColor and duration are read as
    // milliseconds.
    val titleTranslation = ObjectAnimator.ofFloat(
        binding.titleText,
        View.TRANSLATION_Y,
        anim.horizontalPadding,
    )
    // With animate false, every animator has zero duration and delay, so all views jump straight
    // to their targets.
    titleTranslation.setDuration(if (animate) hintAnimationDuration else 0L)
    val inputTranslation = ObjectAnimator.ofFloat(
        binding.searchInput,
        View.TRANSLATION_Y,
        anim.verticalPadding,
    )
    // The input and subtitle always move instantly; only the title slides and the two alphas fade.
    inputTranslation.setDuration(0L)
    val titleAlpha = ObjectAnimator.ofFloat(
        binding.titleText,
        View.ALPHA,
        anim.scale,
    )
    titleAlpha.setDuration(if (animate) anim.color.toLong() else 0L)
    val subtitleTranslation = ObjectAnimator.ofFloat(
        binding.subtitleText,
        View.TRANSLATION_Y,
        anim.iconSize,
    )
    subtitleTranslation.setDuration(0L)
    val subtitleAlpha = ObjectAnimator.ofFloat(
        binding.subtitleText,
        View.ALPHA,
        anim.iconScale,
    )
    // The subtitle fade waits anim.disabledColor ms, so it can start after the title has begun
    // changing.
    subtitleAlpha.setStartDelay(if (animate) anim.disabledColor.toLong() else 0L)
    subtitleAlpha.setDuration(if (animate) anim.duration.toLong() else 0L)
    // Each play call adds an independent animator, so all five start together apart from the
    // subtitle delay.
    val animSet = AnimatorSet()
    animSet.play(titleTranslation)
    animSet.play(inputTranslation)
    animSet.play(titleAlpha)
    animSet.play(subtitleTranslation)
    animSet.play(subtitleAlpha)
    animSet.start()
    this.animatorSet = animSet
  }

  private fun setBackground(active: Boolean) {
    this.setBackground(
        ResourcesCompat.getDrawable(
          this.getResources(),
          if (active) DrawableResources.backgroundActive else DrawableResources.fieldBackgroundIdle,
          null,
        ),
    )
  }

  /**
   * Example: 129 masked with TYPE_MASK_VARIATION gives 128, the password variation, so the toggle
   * is wired; 1 gives 0 and the else branch runs.
   */
  public fun refreshInputType() {
    // The type is applied before the transformation method below, so the explicit choice made
    // there is the one left in place.
    binding.searchInput.setInputType(inputType)
    if ((inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
      binding.closeButton.setVisibility(0)
      // The listener is set again on each call; replacing it keeps a single handler, which reads
      // passwordRevealed at click time.
      binding.closeButton.setOnClickListener(
          View.OnClickListener {
            // Flips the state through setPasswordRevealed, which calls refreshInputType again to
            // swap the transformation and icon, and only then tells the listener the new value.
            val inputCountVisible = !passwordRevealed
            setPasswordRevealed(inputCountVisible)
            val listener = passwordToggleListener
            if (listener != null) {
              listener(inputCountVisible)
            }
            // Puts the cursor after the last character once the transformation has changed.
            binding.searchInput.setSelection(inputtedText.length)
          }
      )
      // Revealed shows plain text with the hide icon; hidden masks the characters and shows the
      // show icon.
      if (passwordRevealed) {
        binding.searchInput.setTransformationMethod(
            HideReturnsTransformationMethod.getInstance(),
        )
        binding.closeButton.setImageDrawable(
            ContextCompat.getDrawable(
              context,
              DrawableResources.hidePasswordIcon,
            ),
        )
      } else {
        binding.searchInput.setTransformationMethod(
            PasswordTransformationMethod.getInstance(),
        )
        binding.closeButton.setImageDrawable(
            ContextCompat.getDrawable(
              context,
              DrawableResources.showPasswordIcon,
            ),
        )
      }
    } else {
      // Any other type drops the transformation so the text shows as typed.
      binding.searchInput.setTransformationMethod(null)
      binding.closeButton.setVisibility(8)
    }
  }

  /**
   * Only color, title text and background change here; positions and alphas are left to
   * animateHint.
   */
  public fun refreshHintState() {
    if (errorText != null) {
      setBackground(true)
      binding.titleText.setTextColor(ContextCompat.getColor(context, AppColors.errorColor))
      binding.titleText.setText(errorText)
    } else {
      binding.titleText.setTextColor(ContextCompat.getColor(context, AppColors.hintColor))
      binding.titleText.setText(hint)
      setBackground(false)
    }
  }

  public fun setupListeners() {
    setBackground(false)
    val searchInput = binding.searchInput
    searchInput.setPaintFlags(searchInput.getPaintFlags() or 128)
    // Focus also drives the selected state, so state-aware drawables on this view can follow it.
    searchInput.setOnFocusChangeListener { v, hasFocus
        ->
      setSelected(hasFocus)
      if (hasFocus) {
        val listener = onFocusListener
        if (listener != null) {
          listener()
        }
      } else {
        val listener = onBlurListener
        if (listener != null) {
          listener()
        }
      }
      // Runs on both gaining and losing focus, after the callback, with animation.
      animateHint(true)
    }
    searchInput.addTextChangedListener(TextChangeWatcher(this))
  }

  /**
   * setFocusable(false) keeps a disabled input from taking focus and so from firing the focus
   * listener.
   */
  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    binding.subtitleText.setEnabled(enabled)
    binding.searchInput.setEnabled(enabled)
    binding.searchInput.setFocusable(enabled)
  }

  public fun setOnFocusListener(listener: () -> Unit) {
    onFocusListener = listener
  }

  public fun setOnBlurListener(listener: () -> Unit) {
    onBlurListener = listener
  }

  public fun setPasswordDisplayChangeListener(listener: (Boolean) -> Unit) {
    passwordToggleListener = listener
  }

  public fun setPasswordRevealed(revealed: Boolean) {
    passwordRevealed = revealed
    refreshInputType()
  }

  public fun setText(text: String) {
    this.text = text
    val currentText = binding.searchInput.getText()
    // Writing only when the content differs avoids resetting the EditText's text and cursor and
    // re-firing its text watchers.
    if (currentText?.toString() != text) {
      binding.searchInput.setText(text)
    }
    // animateHint(false) snaps the hint to match the new text without animating.
    animateHint(false)
  }

  public fun setValueChangeListener(listener: (String) -> Unit) {
    valueChangeListener = listener
  }
}
