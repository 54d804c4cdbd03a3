/*
 * Runs a validator on each input and shows the resulting error text, if any, on a phone input
 * view.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.common.extensions.resolveText
import com.belsaro.ui.components.PhoneInputView

class ValidationErrorBinder(
    private val validator: (String, String) -> AuthTextFieldData,
    val fieldValue: String,
    private val textField: PhoneInputView
) : (String) -> Unit {

    override operator fun invoke(input: String) {
        // fieldValue is always the first argument. A null error sets validationErrorText to null,
        // which clears any earlier message.
        validator.invoke(fieldValue, input)
            .error
            ?.let { textField.context.resolveText(it) }
            .let { textField.validationErrorText = it }
    }
}
