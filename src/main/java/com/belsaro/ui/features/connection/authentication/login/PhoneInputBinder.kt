/*
 * Pushes one auth field's state into a PhoneInputView and wires its listeners, so calling it again
 * rebinds the view from fresh state. Each call replaces every listener, and the blur and
 * value-change handlers are wrapped together with the field id and the view.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.common.extensions.resolveText
import com.belsaro.data.network.responses.ListResponse.DataPartner.AuthField
import com.belsaro.ui.components.PhoneInputView

internal class PhoneInputBinder(
    private val inputState: AuthFieldHolder,
    private val country: String,
    private val labels: AuthField,
    private val textState: AuthTextFieldData,
    private val onFocus: () -> Unit,
    private val onBlur: (String) -> AuthTextFieldData,
    private val fieldId: String,
    private val onValueChange: (String, String) -> AuthTextFieldData,
    private val onLocaleClick: () -> Unit,
) : Function1<PhoneInputView, Unit> {

    override fun invoke(phoneInput: PhoneInputView) {
        phoneInput.inputContentDescription = inputState.key.authFieldTag()
        phoneInput.setCountry(country)
        phoneInput.hint = labels.label
        phoneInput.setText(textState.text)

        // Copied into a local so the null check smart-casts it for resolveText.
        val error = textState.error
        if (error != null) {
            val context = phoneInput.context
            phoneInput.validationErrorText = context.resolveText(error)
        } else {
            // Cleared explicitly so an error shown by an earlier bind disappears when the current
            // state has none.
            phoneInput.validationErrorText = null
        }

        phoneInput.onFocusListener = onFocus
        phoneInput.onBlurListener = ValidationErrorTextUpdater(
            stateSelector = onBlur,
            fieldId = fieldId,
            validationTextView = phoneInput,
        )
        phoneInput.valueChangeListener = ValidationErrorBinder(
            validator = onValueChange,
            fieldValue = fieldId,
            textField = phoneInput,
        )
        phoneInput.localeButtonClickListener = LambdaListener(onLocaleClick)
    }
}
