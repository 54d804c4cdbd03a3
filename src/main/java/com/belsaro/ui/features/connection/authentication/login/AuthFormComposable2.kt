/*
 * Wraps a text field's modifier, state, label and change callback in an object whose composable
 * invoke renders AuthTextField with them unchanged.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AuthFormComposable2(
    val modifier: Modifier,
    val state: AuthTextFieldData,
    val label: String,
    val onValueChange: (String) -> Unit,
) {

    @Composable
    operator fun invoke() {
        AuthTextField(modifier, state, label, onValueChange)
    }
}
