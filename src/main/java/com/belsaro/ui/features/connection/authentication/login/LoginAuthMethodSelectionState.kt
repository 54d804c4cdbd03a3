/*
 * Plain value holder: title, dropdown flag and an optional logo URL.
 */
package com.belsaro.ui.features.connection.authentication.login

data class LoginAuthMethodSelectionState(
    val title: String,
    val dropdown: Boolean,
    val logoUrl: String?
)
