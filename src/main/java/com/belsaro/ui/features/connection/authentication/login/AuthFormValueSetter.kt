/*
 * Adapts LoginFormStore.updateFieldValue to a two-string function type, forwarding both arguments
 * in order and returning its result.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class AuthFormValueSetter(
    private val authForm: LoginFormStore
) : (String, String) -> AuthTextFieldData {

    override operator fun invoke(p1: String, p2: String): AuthTextFieldData {
        return authForm.updateFieldValue(p1, p2)
    }
}
