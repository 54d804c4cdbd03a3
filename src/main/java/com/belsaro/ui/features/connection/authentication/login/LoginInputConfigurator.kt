/*
 * Sets up one BelsaroTextField for one auth field. It applies a tag-based content description, the
 * hint, an input type chosen from the field type, any error, and the current text. It also
 * attaches listeners that send edits, blur, focus and password-reveal changes back to the caller
 * along with the field id. As a (BelsaroTextField) -> Unit, it can be passed wherever such a setup
 * function is expected.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.text.InputType
import com.belsaro.common.extensions.resolveText
import com.belsaro.data.network.responses.ListResponse.DataPartner.AuthField
import com.belsaro.data.network.responses.UserActionInputType
import com.belsaro.ui.components.BelsaroTextField

internal class LoginInputConfigurator(
    private val fieldId: String,
    private val field: AuthField,
    private val fieldData: AuthTextFieldData,
    private val onFocus: () -> Unit,
    private val passwordRevealed: Boolean,
    private val onValueChange: (fieldId: String, newValue: String) -> AuthTextFieldData,
    private val onBlur: (fieldId: String) -> AuthTextFieldData,
    private val onPasswordRevealedChange: (fieldId: String, revealed: Boolean) -> Unit
) : (BelsaroTextField) -> Unit {

    override fun invoke(textInput: BelsaroTextField) {
        textInput.inputContentDescription = fieldId.authFieldTag()

        textInput.hint = field.label
        // For example, EMAIL yields a text class with the email variation. Any type other than
        // EMAIL, NUMBER or PASSWORD falls back to plain text.
        textInput.inputType = when (field.type) {
            UserActionInputType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            UserActionInputType.NUMBER -> InputType.TYPE_CLASS_NUMBER
            UserActionInputType.PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            else -> InputType.TYPE_CLASS_TEXT
        }
        // A null error sets errorText to null, so no error text is shown.
        textInput.errorText = fieldData.error?.let { textInput.context.resolveText(it) }
        textInput.setText(fieldData.text)
        // The change and blur handlers get the field id and this text input along with the
        // caller's callbacks.
        textInput.setValueChangeListener(ErrorTextUpdater(onValueChange, fieldId, textInput))
        textInput.setOnBlurListener(ErrorTextUpdater2(onBlur, fieldId, textInput))
        textInput.setOnFocusListener(onFocus)
        // Reveal state and its listener are applied only to PASSWORD fields, and the listener
        // reports changes together with the field id.
        if (field.type == UserActionInputType.PASSWORD) {
            textInput.setPasswordRevealed(passwordRevealed)
            textInput.setPasswordDisplayChangeListener { onPasswordRevealedChange(fieldId, it) }
        }
    }
}
