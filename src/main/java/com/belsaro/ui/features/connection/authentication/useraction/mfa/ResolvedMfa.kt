/*
 * Carries one MFA prompt's type, login flow page and already-resolved texts.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import com.belsaro.analytics.data.LoginFlowPage

data class ResolvedMfa(
    val type: String,
    val message: String?,
    val context: LoginFlowPage,
    val placeholder: String?,
    val errorMessage: String?
)
