package com.belsaro.ui.features.connection.authentication.useraction.mfa

import com.belsaro.ui.components.BelsaroTextField

internal class InputTextUpdater(
    private val text: String,
    private val state: ScreenState
) : (BelsaroTextField) -> Unit {
    override fun invoke(textField: BelsaroTextField) {
        textField.setText(text)
        // The hint and the error are resolved against the field's own context.
        textField.hint = state.hint?.resolve(textField.context).orEmpty()
        textField.errorText = state.errorText?.resolve(textField.context)
    }
}
