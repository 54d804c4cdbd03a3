/*
 * Serializable state carrying the recover-username and reset-password URLs for a sheet.
 */
package com.belsaro.ui.features.connection.authentication.login

import java.io.Serializable

data class PresentSheet(
    val recoverUsernameUrl: String,
    val resetPasswordUrl: String,
) : BaseState(), Serializable
