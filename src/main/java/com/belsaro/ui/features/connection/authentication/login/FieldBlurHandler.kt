/*
 * Forwards a blurred field's id to the form store and returns the field data the store produces.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class FieldBlurHandler(
    private val formState: LoginFormStore,
) : Function1<String, AuthTextFieldData> {

    override fun invoke(fieldId: String): AuthTextFieldData {
        return formState.onFieldBlurred(fieldId)
    }
}
