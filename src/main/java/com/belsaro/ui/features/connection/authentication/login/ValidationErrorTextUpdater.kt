/*
 * Copies a field's current error onto a phone input view. Each call looks up the field state by id
 * and resolves its error text with the view's context; when there is no error, it clears the text.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.common.extensions.resolveText
import com.belsaro.ui.components.PhoneInputView

class ValidationErrorTextUpdater(
    private val stateSelector: (String) -> AuthTextFieldData,
    private val fieldId: String,
    private val validationTextView: PhoneInputView
) : () -> Unit {
    override fun invoke() {
        validationTextView.validationErrorText = stateSelector(fieldId).error?.let { validationTextView.context.resolveText(it) }
    }
}
