/*
 * Builds a labelled text field from an inflated layout that holds a hint label, a helper label, an
 * editable input and a password toggle, and moves those labels between states with property
 * animators. The constructors call initViews, which binds the child views, reads the XML hint and
 * password flag, and then calls setupListeners. Focus changes and setText call animateHint, which
 * picks one of three HintAnimation value sets from the focus, text and error state. The hint and
 * errorText setters recolour the label and swap the background through updateHintLabel, and the
 * inputType property and the reveal state are applied by applyInputType.
 */
package com.belsaro.ui.components

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.belsaro.ColorRes
import com.belsaro.DrawableIds
import com.belsaro.IntegerRes
import com.belsaro.LayoutIds
import com.belsaro.StyleableAttrs
import com.belsaro.ViewIds
import com.belsaro.databinding.BelsaroFloatingHintEditTextBinding

/**
 * A text input that contains a floating hint text on top, similar to what material
 * design implemented under TextInputLayout.
 */
class BelsaroFloatingHintEditText : ConstraintLayout {
    // The animation duration for the label auto animating from its original location to a
    // higher translated Y location.
    private val hintAnimationDuration: Long by lazy {
        // Read from resources on first use, which happens only once animateHint runs with
        // animation on; the integer is widened to the Long that ObjectAnimator durations take.
        resources.getInteger(IntegerRes.hintAnimationDuration).toLong()
    }

    /**
     * Each of the three value sets is created on first use and then reused by every later
     * animateHint call; all receive this view.
     */
    private val hintPresentationAnim: HintAnimation by lazy { HintPresentationAnimation(this) }

    private val placeholderWithErrorPresentationAnim: HintAnimation by lazy {
        PlaceholderErrorAnimation(this)
    }
    private val hintHidingAnim: HintAnimation by lazy { HintHidingAnimation(this) }

    /** Dynamic variables */
    private lateinit var binding: BelsaroFloatingHintEditTextBinding
    /**
     * The set started by the latest animateHint, kept so the next call can cancel it before
     * starting new animators.
     */
    private var runningAnimator: AnimatorSet? = null
    /**
     * Told the new reveal state only when the toggle button is clicked, not when
     * setPasswordRevealed is called directly.
     */
    private var passwordRevealListener: ((Boolean) -> Unit)? = null

    /**
     * An identifier for skipping callbacks.
     * Holds the text set through [setText], so that its text change does not reach the
     * value change listener.
     */
    private var pendingText: String? = null

    // Prop listeners
    private var valueChangeListener: ((String) -> Unit)? = null
    /**
     * Called from the focus change handler before the hint animation starts.
     */
    private var onFocusListener: (() -> Unit)? = null
    private var blurListener: (() -> Unit)? = null

    // The state variables.

    /** Password reveal state. */
    private var passwordRevealed = false

    // Properties
    /**
     * The hint text.
     */
    var hint: String = ""
        set(value) {
            // binding must already be assigned here, since the label is written at once; initViews
            // sets binding before it assigns this property.
            field = value
            binding.helperLabel.text = value
            updateHintLabel()
        }

    /**
     * The inputText's input type. Defaults to normal text. Also handles the toggled
     * reveal/hide behaviour for the password input type.
     */
    var inputType: Int = InputType.TYPE_CLASS_TEXT
        set(value) {
            field = value
            // The initial default from the initializer does not run this setter, so the toggle
            // keeps its layout visibility until a value is assigned.
            applyInputType()
        }

    /**
     * The error text, shown in place of the hint label.
     */
    var errorText: String? = null
        set(value) {
            field = value
            // Only the label colour, text and background change here; the label position follows
            // on the next animateHint call.
            updateHintLabel()
        }

    constructor(context: Context) : super(context) {
        // initViews runs after the property initializers, so the lazy animation fields are ready,
        // but binding is assigned only inside it.
        initViews(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(attrs)
    }

    var inputContentDescription: CharSequence
        get() = this.binding.inputText.getContentDescription()
        set(contentDescription) {
            this.binding.inputText.setContentDescription(contentDescription)
        }

    private val inputtedText: CharSequence
        get() {
            // Falls back to an empty string when the editable is null, so length and isEmpty
            // checks need no null handling.
            return binding.inputText.text ?: ""
        }

    @Suppress("DEPRECATION")
    fun applyInputType() {
        this.binding.inputText.inputType = inputType
        // Only the variation bits are compared, so the bare variation value and a combined value
        // such as TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD both show the toggle.
        if ((inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            binding.passwordToggle.visibility = View.VISIBLE
            // The click handler is registered again on each call, replacing the previous one; it
            // flips the state, reapplies the transformation, notifies the listener and puts the
            // cursor after the last character.
            binding.passwordToggle.setOnClickListener {
                val reveal = !passwordRevealed

                setPasswordRevealed(reveal)
                passwordRevealListener?.invoke(reveal)
                binding.inputText.setSelection(inputtedText.length)
            }

            // The transformation and the icon both follow passwordRevealed, so calling this again
            // after setPasswordRevealed keeps them in step.
            if (passwordRevealed) {
                this.binding.inputText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.passwordToggle.setImageDrawable(
                    ContextCompat.getDrawable(context, DrawableIds.passwordRevealedIcon)
                )
            } else {
                this.binding.inputText.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.passwordToggle.setImageDrawable(
                    ContextCompat.getDrawable(context, DrawableIds.passwordHiddenIcon)
                )
            }
        } else {
            // Non-password types drop any masking left from an earlier password type.
            this.binding.inputText.transformationMethod = null
            binding.passwordToggle.visibility = View.GONE
        }
    }

    /**
     * Animates the label to (selected/non-empty text) or (empty text/placeholder) state.
     *
     */
    fun animateHint(animate: Boolean) {
        // Cancelling first stops an older set from continuing to move the same views toward stale
        // targets.
        runningAnimator?.cancel()

        val anim: HintAnimation =
            when {
                // Branch order matters: a focused field or one with text always gets
                // hintPresentationAnim, even with an error set. An empty, unfocused field with
                // errorText "Required" gets placeholderWithErrorPresentationAnim, and the same
                // field with errorText null gets hintHidingAnim.
                isSelected || inputtedText.isNotEmpty() -> hintPresentationAnim
                errorText != null && inputtedText.isEmpty() -> placeholderWithErrorPresentationAnim
                else -> hintHidingAnim
            }

        // With animate false every duration and delay is 0, so each property jumps to its target
        // on start, which setText relies on.
        val hintLabelAnim =
            ObjectAnimator
                .ofFloat(binding.hintLabel, View.TRANSLATION_Y, anim.hintTranslationY)
                .apply { duration = if (animate) hintAnimationDuration else 0 }
        // The input and helper label offsets always use duration 0, so only the hint label offset
        // and the two alpha values are animated.
        val inputTextAnim =
            ObjectAnimator
                .ofFloat(binding.inputText, View.TRANSLATION_Y, anim.inputTranslationY)
                .apply { duration = 0 }
        val hintLabelAlphaAnim =
            ObjectAnimator.ofFloat(binding.hintLabel, View.ALPHA, anim.hintAlpha).apply {
                duration = if (animate) anim.alphaDuration else 0
            }

        val helperTextAnim =
            ObjectAnimator.ofFloat(binding.helperLabel, View.TRANSLATION_Y, anim.helperTranslationY).apply {
                duration = 0
            }
        val helperAlphaAnim =
            ObjectAnimator.ofFloat(binding.helperLabel, View.ALPHA, anim.textAlpha).apply {
                // The helper alpha change waits for the configured delay before starting, while
                // the other animators begin at once.
                startDelay = if (animate) anim.startDelay else 0
                duration = if (animate) anim.textDuration else 0
            }

        // Each play call adds an independent animator with no ordering between them, so all five
        // start together when the set starts.
        val set = AnimatorSet()
        set.play(hintLabelAnim)
        set.play(inputTextAnim)
        set.play(hintLabelAlphaAnim)
        set.play(helperTextAnim)
        set.play(helperAlphaAnim)

        set.start()
        runningAnimator = set
    }

    /**
     * Functions like the EditText backgroundTint to set the background.
     */
    private fun setBackground(isError: Boolean) {
        // Calls the View overload that takes a Drawable, not this private Boolean overload.
        setBackground(
            ResourcesCompat.getDrawable(
                resources,
                if (isError) DrawableIds.inputErrorBackground else DrawableIds.floatingHintEditTextBackground,
                null
            )
        )
    }

    fun initViews(attrs: AttributeSet?) {
        // The layout is inflated with this view as parent, so the returned root is this view,
        // which is why it can be cast to ConstraintLayout for the binding.
        val root = View.inflate(getContext(), LayoutIds.floatingHintEditText, this)
        // Look up the child views, reporting the first one that is missing.
        var id = ViewIds.hintLabel
        // id always holds the last looked-up ID, so when any lookup returns null the code falls
        // through to the throw with the ID of that missing view.
        val hintLabel = ViewBindings.findChildViewById<BelsaroTextView>(root, id)
        if (hintLabel != null) {
            id = ViewIds.helperLabel
            val helperLabel = ViewBindings.findChildViewById<BelsaroTextView>(root, id)
            if (helperLabel != null) {
                id = ViewIds.inputText
                val inputText = ViewBindings.findChildViewById<AppCompatEditText>(root, id)
                if (inputText != null) {
                    id = ViewIds.passwordToggle
                    val passwordToggle = ViewBindings.findChildViewById<ImageButton>(root, id)
                    if (passwordToggle != null) {
                        binding = BelsaroFloatingHintEditTextBinding(
                            root as ConstraintLayout,
                            hintLabel,
                            helperLabel,
                            inputText,
                            passwordToggle
                        )
                        // Obtain modifiable attributes & manually set its xml attribbutes.
                        val arr = context.obtainStyledAttributes(attrs, StyleableAttrs.floatingHintEditText, 0, 0)
                        // Setting hint here runs its setter, which needs binding, so binding is
                        // assigned first; a missing attribute gives an empty hint.
                        hint = arr.getString(StyleableAttrs.floatingHintEditTextHint) ?: ""
                        if (arr.getBoolean(StyleableAttrs.floatingHintEditTextPassword, false)) {
                            // Only turns masking on; when the flag is false or absent the default
                            // text type stays and applyInputType is not run here.
                            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        }
                        // A TypedArray must be recycled once its values are read.
                        arr.recycle()

                        setupListeners()
                        return
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        // Reached only when a child view is missing; the message names that view's resource.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Updates the hintLabel's color and text and the background from the error state.
     */
    fun updateHintLabel() {
        // An error takes precedence: the hint label shows errorText in the error colour, while
        // helperLabel still holds the hint from the hint setter.
        if (errorText != null) {
            setBackground(true)
            binding.hintLabel.setTextColor(ContextCompat.getColor(context, ColorRes.errorColor))
            binding.hintLabel.text = errorText
        } else {
            binding.hintLabel.setTextColor(ContextCompat.getColor(context, ColorRes.hintColor))
            binding.hintLabel.text = hint

            setBackground(false)
        }
    }

    fun setupListeners() {
        // Sets the normal background before any error is known.
        setBackground(false)

        // Enable subpixel text positioning.
        this.binding.inputText.paintFlags = this.binding.inputText.paintFlags or Paint.SUBPIXEL_TEXT_FLAG

        // Hint animation handler.
        this.binding.inputText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                isSelected = hasFocus
                // isSelected is set before animateHint, since animateHint reads it to decide
                // whether the hint is presented.
                if (hasFocus) {
                    onFocusListener?.invoke()
                } else {
                    blurListener?.invoke()
                }
                animateHint(true)
            }

        // Text change handler.
        this.binding.inputText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {}

                override fun afterTextChanged(s: Editable?) {
                    // Skip the callback for the text set through setText.
                    if (inputtedText.toString() == pendingText) return
                    pendingText = null

                    valueChangeListener?.invoke(s.toString())
                }
            }
        )
    }

    override fun setEnabled(enable: Boolean) {
        super.setEnabled(enable)
        binding.helperLabel.isEnabled = enable
        binding.inputText.isEnabled = enable
        // Clearing focusability keeps a disabled input from taking focus, so the focus handler and
        // its animation do not run.
        binding.inputText.isFocusable = enable
    }

    // <editor-fold desc="Listener setters">
    fun setOnBlurListener(listener: () -> Unit) {
        blurListener = listener
    }

    fun setOnFocusListener(listener: () -> Unit) {
        onFocusListener = listener
    }

    fun setPasswordDisplayChangeListener(listener: (showPassword: Boolean) -> Unit) {
        passwordRevealListener = listener
    }

    fun setPasswordRevealed(showPassword: Boolean) {
        // Reapplying the input type swaps the transformation and the toggle icon; the reveal
        // listener is not called here.
        this.passwordRevealed = showPassword
        applyInputType()
    }

    /**
     * [text] The text to be set into the input.
     */
    fun setText(text: String) {
        // pendingText is set before the text changes so the watcher can recognise this value and
        // skip the value change listener.
        pendingText = text
        // Identical text is not set again, but the hint still snaps to match below.
        if (binding.inputText.text?.toString() != text) {
            binding.inputText.setText(text)
        }
        // Without animation, so the labels jump straight to the state for the new text.
        animateHint(false)
    }

    fun setValueChangeListener(listener: ((String) -> Unit)) {
        valueChangeListener = listener
    }

    // <editor-fold desc="Animation configuration interfaces">
    /**
     * Target values and timings for the hint animations.
     */
    interface HintAnimation {
        /**
         * The first four values drive the hint label offset, the input offset, the hint label
         * alpha and that alpha's duration; the rest drive the helper label offset, alpha, start
         * delay and fade duration, all read by animateHint.
         */
        val hintTranslationY: Float
        val inputTranslationY: Float
        val hintAlpha: Float
        val alphaDuration: Long
        val helperTranslationY: Float
        val textAlpha: Float
        val startDelay: Long
        val textDuration: Long
    }

    // </editor-fold>
}
