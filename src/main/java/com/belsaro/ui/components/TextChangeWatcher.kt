package com.belsaro.ui.components

import android.text.Editable
import android.text.TextWatcher

/** Listens for text value changes and propagates them to the given [BelsaroTextField]. */
class TextChangeWatcher(private val field: BelsaroTextField) : TextWatcher {

  override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

  override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

  override fun afterTextChanged(editable: Editable?) {
    // Nothing to report while the input equals the field's text.
    if (field.inputtedText.toString() == field.text) return

    // Clearing the stored text means later edits are compared against null rather than a stale
    // value.
    field.text = null
    // Kotlin's toString() on a null editable yields the string "null", which is what the listener
    // would receive.
    field.valueChangeListener?.invoke(editable.toString())

    field.animateHint(true)
  }
}
