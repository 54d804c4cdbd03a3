/*
 * After each edit, removes every non-digit from the trimmed field text, puts the owner's country
 * prefix in front, and passes the result to the owner's value listener. The text is read from the
 * field, not from the edited text it is handed.
 */
package com.belsaro.ui.components

import android.text.Editable
import android.text.TextWatcher

class DigitsOnlyTextWatcher(private val owner: PhoneInputView) : TextWatcher {

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    //nothing to do here
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    //nothing to do here
  }

  override fun afterTextChanged(editable: Editable?) {
    val input =
      owner.binding.inputField.text?.toString().orEmpty().trim()

    var result = ""
    // Blank input is reported as an empty string without the prefix; " 12-34 " is reported as the
    // prefix followed by 1234.
    if (input.isNotEmpty()) {
      val filtered = input.replace("[^0-9]".toRegex(), "")

      val dialCode = owner.countryPrefix

      result = listOf(dialCode, filtered).joinToString("")
    }

    owner.valueChangeListener?.invoke(result)
  }
}
