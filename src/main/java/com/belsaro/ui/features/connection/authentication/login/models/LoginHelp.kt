/*
 * Login model variant that carries only an error message string.
 */
package com.belsaro.ui.features.connection.authentication.login.models

internal data class LoginHelp(val errorMessage: String) : LoginModelBase()
