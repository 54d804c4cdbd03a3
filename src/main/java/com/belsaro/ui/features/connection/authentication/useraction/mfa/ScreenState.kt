/*
 * Immutable snapshot of what the MFA screen shows. isHintVisible is computed once from hint in
 * every constructed instance.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import com.belsaro.ui.global.models.UiString

data class ScreenState(
    val message: UiString,
    val hint: UiString?,
    val errorText: UiString?,
    val iconRes: Int,
    val isEmailButtonVisible: Boolean,
    val mfaType: String,
    val inMemoryCredentials: Map<*, *>?
) {
    val isHintVisible: Boolean = hint != null
}
