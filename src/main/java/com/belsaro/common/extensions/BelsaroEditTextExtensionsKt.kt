/*
 * Adds a clear button to a BelsaroEditText. bindClearButton takes the drawable in the end slot and
 * passes it to bindClearDrawable. bindClearDrawable shows that drawable only while there is text,
 * updating it after each text or focus change. A touch listener on the right padding area then
 * clears the text when the drawable is tapped.
 */
package com.belsaro.common.extensions

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.belsaro.ui.components.BelsaroEditText

/**
 * Calls [onClicked] when the right compound drawable of the text view is tapped.
 */
fun BelsaroEditText.setOnRightDrawableClickListener(onClicked: (EditText) -> Unit) = setOnTouchListener { v, event ->
  if (v is EditText) {
    // The tap counts only in the right padding strip, which holds the drawable; e.g. width 300 and
    // totalPaddingRight 48 means x from 252 up.
    if (event.x >= v.width - v.totalPaddingRight) {
      if (event.action == MotionEvent.ACTION_UP) {
        onClicked(this)
      }
      // Every event in the strip is consumed, but the callback runs only on ACTION_UP.
      true
    } else {
      false
    }
  } else {
    false
  }
}

fun BelsaroEditText.bindClearButton(
  onFocusChange: ((v: View, hasFocus: Boolean) -> Unit)? = null,
  onClear: () -> Unit,
) {
  // Index 2 is the end slot of the relative drawables; if it is empty, nothing is bound.
  compoundDrawablesRelative[2]?.let { clearDrawable ->
    bindClearDrawable(onFocusChange, onClear, clearDrawable)
  }
}

/**
 * Shows [clearDrawable] on the right while the text is not blank and clears the text when it is tapped.
 */
fun BelsaroEditText.bindClearDrawable(
  onFocusChange: ((v: View, hasFocus: Boolean) -> Unit)?,
  onClear: () -> Unit,
  clearDrawable: Drawable,
) {
  val text = this
  val updateRightDrawable = {
    val isEmpty = text.text.isNullOrBlank()

    text.setCompoundDrawables(
      null, null,
      if (isEmpty) null else clearDrawable,
      null,
    )
  }

  // Runs once now so the icon matches the text already present.
  updateRightDrawable()

  text.doAfterTextChanged { updateRightDrawable() }
  // This replaces any earlier focus listener, so callers pass extra focus handling through
  // onFocusChange.
  text.setOnFocusChangeListener { v, hasFocus ->
    updateRightDrawable()
    onFocusChange?.invoke(v, hasFocus)
  }

  // onClear runs before the text is cleared, and the icon is removed at once.
  text.setOnRightDrawableClickListener { mText ->
    onClear()
    mText.text.clear()
    mText.setCompoundDrawables(null, null, null, null)

    // A field without focus gets focus, its click listeners and the keyboard, so typing can
    // resume.
    if (!mText.hasFocus()) {
      mText.requestFocus()
      mText.callOnClick()
      mText.showKeyboard()
    }
  }
}
