/*
 * A function object that, when applied to a BelsaroTextField, sets its text and value-change
 * listener.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.components.BelsaroTextField

class TextFieldBinding(val text: String, val valueChangeListener: (String) -> Unit) : (BelsaroTextField) -> Unit {
    override fun invoke(textField: BelsaroTextField) {
        textField.setText(text)
        textField.setValueChangeListener(valueChangeListener)
    }
}
