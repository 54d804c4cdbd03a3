/*
 * Captures the arguments of an AuthTextField call and replays them as a composable lambda of
 * composer and flags. The stored changed flags are forced with their low bit set, while the
 * default flags pass through unchanged.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class LoginSectionComposable(
    private val modifier : Modifier,
    private val cardState: AuthFieldHolder,
    private val enabled: Boolean,
    private val loginState: AuthTextFieldData,
    private val content : @Composable () -> Unit,
    private val onDismiss: () -> Unit,
    private val onRequest: (String) -> Unit,
    private val footer: @Composable () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        // Parameters are renamed on the way through: cardState becomes formBorder, enabled becomes
        // keyboardUpdated, onDismiss becomes onAction and onRequest becomes onIcon. Check the
        // target names when changing callers.
        AuthTextField(
            modifier = modifier,
            formBorder = cardState,
            keyboardUpdated = enabled,
            fieldData = loginState,
            content = content,
            onAction = onDismiss,
            onIcon = onRequest,
            footer = footer,
            changedFlags = updateChangedFlags(changedFlags or 1),
            defaultFlags = defaultFlags
        )
    }
}
