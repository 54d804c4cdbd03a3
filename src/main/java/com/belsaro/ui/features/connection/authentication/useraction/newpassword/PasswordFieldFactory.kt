/*
 * Creates the Android text field for the password. It sets text input with the password variation,
 * a hint, the initial text and the change callback, then requests focus.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import android.content.Context
import android.text.InputType
import com.belsaro.BelsaroStringIds
import com.belsaro.common.extensions.showKeyboard
import com.belsaro.ui.components.BelsaroTextField

internal class PasswordFieldFactory(
    private val password: String,
    private val onValueChange: Function1<String, Unit>,
) : Function1<Context, BelsaroTextField> {
    override fun invoke(context: Context): BelsaroTextField {
        val field = BelsaroTextField(context = context)
        field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        field.hint = context.getString(BelsaroStringIds.newPasswordHint)
        field.setText(password)
        field.valueChangeListener = onValueChange
        field.requestFocus()
        // Posted so the keyboard is requested after the current UI-thread work, rather than while
        // the field is still being created.
        field.post {
            val input = field.binding.searchInput
            input.showKeyboard()
        }
        return field
    }
}
