/*
 * Pairs an auth field's text with its error, null when none.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.global.models.UiString

data class AuthTextFieldData(
    val text: String,
    val error: UiString?
)
