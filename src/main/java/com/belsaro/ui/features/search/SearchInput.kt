/*
 * A ConstraintLayout around an inflated search field that animates the input's width and vertical
 * padding between two widths and passes text, focus and clear events to optional callbacks. In
 * init it registers itself as the input's focus and text listener. Text and focus changes both go
 * through updateExpanded, which runs animateToState only when the expanded flag changes. The first
 * onLayout after attach measures both widths, applies the initial state with a zero-length
 * animation and sets up the clear button. Until then, collapsedWidth and expandedWidth stay 0 and
 * text changes only reach onTextChanged.
 */
package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.belsaro.R
import com.belsaro.common.extensions.dpToPx
import com.belsaro.common.extensions.showKeyboard
import com.belsaro.databinding.SearchFieldBinding
import com.belsaro.di.KoinAware

internal class SearchInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener, TextWatcher,
    KoinAware {

    var onTextChanged: ((String) -> Unit)? = null
    var onFocusChanged: ((hasFocus: Boolean) -> Unit)? = null
    var onClear: ((hasFocus: Boolean) -> Unit)? = null

    private val binding =
        SearchFieldBinding.bind(View.inflate(context, R.layout.search_field, this))

    var expandable: Boolean = false

    private var expanded: Boolean = false

    private var collapsedWidth: Int = 0

    private var expandedWidth: Int = 0

    /**
     * callOnClick runs onInputClicked, so onFocusChanged gets true even if the input already had
     * focus.
     */
    fun focusInput() = with(binding.input) {
        requestFocus()
        callOnClick()
        showKeyboard()
    }

    /**
     * When expanded is true the width goes from expandedWidth to collapsedWidth and top and bottom
     * padding go from 12dp to 15dp; when it is false both run in reverse.
     */
    private fun animateToState() {
        val set = AnimatorSet()

        val widthAnimator = ValueAnimator.ofInt(
            if (expanded) expandedWidth else collapsedWidth,
            if (expanded) collapsedWidth else expandedWidth
        ).apply {
            addUpdateListener {
                with(binding.input) {
                    updateLayoutParams<LayoutParams> {
                        this.width = it.animatedValue as Int
                    }
                }
            }
        }
        set.play(widthAnimator)

        val paddingStartAnimator = ValueAnimator.ofInt(
            (if (expanded) 12 else 15).dpToPx,
            (if (expanded) 15 else 12).dpToPx,
        ).apply {
            addUpdateListener {
                with(binding.input) {
                    setPadding(
                        paddingLeft,
                        it.animatedValue as Int,
                        paddingRight,
                        it.animatedValue as Int,
                    )
                }
            }
        }
        set.play(paddingStartAnimator)

        // Before the first layout is done, the duration is 0, so the end values are applied
        // without a visible animation.
        set.duration = if (isLaidOut) 300 else 0
        set.interpolator = PathInterpolator(0.3f, 0.1f, 0.3f, 1f)
        set.start()
    }

    /**
     * With esc and expandable, expanded is forced true and the animation is rerun even if expanded
     * was already true. Otherwise expanded follows whether the input has focus or text, and
     * nothing animates if that value is unchanged.
     */
    private fun updateExpanded(esc: Boolean) {
        if (esc && expandable) {
            expanded = true
            animateToState()
            return
        }
        val shouldBeExpanded = binding.input.isFocused || binding.input.text.isNotEmpty()
        if (shouldBeExpanded != expanded) {
            expanded = shouldBeExpanded
            animateToState()
        }
    }

    /**
     * Despite its name, isEmpty is true when there is text: the clear button then shows and end
     * padding becomes 45dp, leaving room for it; with no text the padding is 20dp and the button
     * is hidden.
     */
    fun updateTextState() {
        val isEmpty = text.isNotEmpty()
        with(binding.input) {
            setPadding(paddingLeft, paddingTop, (if (isEmpty) 45 else 20).dpToPx, paddingBottom)
        }
        binding.clear.isVisible = isEmpty
    }

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * A null sequence returns before any work; before layout, only the callback runs, since the
     * widths are not measured yet.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.apply {
            onTextChanged?.invoke(this.toString())
        } ?: return
        if (isLaidOut) {
            updateTextState()
            updateExpanded(esc = false)
        }
    }

    /**
     * Runs the expansion update before the callback, so listeners see the new animation already
     * started.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        updateExpanded(false)
        if (hasFocus) {
            binding.input.showKeyboard()
        }
        onFocusChanged?.invoke(hasFocus)
    }

    /**
     * isLaidOut is still false during the first layout pass after attach, so this setup runs once
     * per attach. For example, on a 360dp-wide screen, collapsedWidth is 360 − 144 = 216dp in
     * pixels, and expandedWidth is 120dp.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (isLaidOut) return
        expandedWidth = (120).dpToPx
        binding.input.updateLayoutParams<LayoutParams> {
            width = expandedWidth
        }

        collapsedWidth = resources.displayMetrics.widthPixels - 72.dpToPx * 2
        updateExpanded(esc = true)

        updateTextState()
    }

    init {
        with(binding) {
            clear.setOnClickListener(::onClearClicked)
            input.apply {
                onFocusChangeListener = this@SearchInput
                addTextChangedListener(this@SearchInput)
                setOnClickListener(::onInputClicked)
            }
        }
    }

    private fun onInputClicked(@Suppress("UNUSED_PARAMETER") view: View?) {
        onFocusChanged?.invoke(true)
    }

    /**
     * Clearing the text goes through the text watcher first, so onTextChanged gets an empty string
     * before onClear runs.
     */
    private fun onClearClicked(@Suppress("UNUSED_PARAMETER") view: View?) = with(binding) {
        input.text.clear()
        onClear?.invoke(input.isFocused)
    }

    /**
     * Setting the text also triggers the text watcher, with the same callback and layout effects
     * as typing.
     */
    var text: String
        get() = binding.input.text.toString()
        set(value) {
            binding.input.setText(value)
        }

}
