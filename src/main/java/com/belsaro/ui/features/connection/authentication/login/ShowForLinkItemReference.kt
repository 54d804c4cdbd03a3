/*
 * Wraps AuthMethodSelectState.showForLinkItem as a no-argument function object that can be passed
 * as a callback.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectState

internal class ShowForLinkItemReference(private val receiver: AuthMethodSelectState) : () -> Unit {
    override fun invoke() {
        receiver.showForLinkItem()
    }
}
