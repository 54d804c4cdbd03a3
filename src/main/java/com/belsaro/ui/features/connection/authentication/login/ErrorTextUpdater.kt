/*
 * Runs the validator on each new text for one field, then shows the resulting error, resolved
 * against the text field's context, as its error text.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.common.extensions.resolveText
import com.belsaro.ui.components.BelsaroTextField

class ErrorTextUpdater(
    private val validator: (String, String) -> AuthTextFieldData,
    private val fieldId: String,
    private val textField: BelsaroTextField,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        val uiString = validator(fieldId, p1).error
        // A null error stays null, so assigning it clears the field's error text.
        val errorString = uiString?.let { textField.context.resolveText(it) }
        textField.errorText = errorString
    }
}
