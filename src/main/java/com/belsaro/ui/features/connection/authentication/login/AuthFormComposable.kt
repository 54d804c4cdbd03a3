/*
 * Wraps a LoginConnectButton call as a composable lambda. It passes the enabled flag, both click
 * callbacks, and the flags captured when the binder was built with the lowest bit set.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composer

class AuthFormComposableBinder(
    private val enabled: Boolean,
    private val onLeadingClick: () -> Unit,
    private val onTrailingClick: () -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        LoginConnectButton(enabled, onLeadingClick, onTrailingClick, composer, changedFlags or 1)
    }
}
