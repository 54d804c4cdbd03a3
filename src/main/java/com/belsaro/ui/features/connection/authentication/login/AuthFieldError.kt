/*
 * Pairs an optional error message for a field with its verification status.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.global.models.UiString

data class AuthFieldError(
    val text: UiString?,
    val status: VerificationStatus,
)
