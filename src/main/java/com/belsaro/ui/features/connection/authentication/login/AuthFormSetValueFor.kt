/*
 * Adapts the form store to a function taking a field id and value and returning the store's
 * updated field data.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class AuthFormSetValueFor(
    val state: LoginFormStore,
) : (String, String) -> AuthTextFieldData {

    override fun invoke(fieldId: String, value: String): AuthTextFieldData {
        return state.updateFieldValue(fieldId, value)
    }
}
