/*
 * Adapts LoginFormStore.onFieldBlurred into a function from a String to the resulting
 * AuthTextFieldData.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class AuthFormBlurHandler(private val formState: LoginFormStore) : (String) -> AuthTextFieldData {

    override fun invoke(p1: String): AuthTextFieldData {
        return formState.onFieldBlurred(p1)
    }

}
