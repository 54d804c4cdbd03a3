/*
 * Navigates onward by authentication state, with arguments marking the jump as coming from the
 * connecting screen.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.core.os.bundleOf
import com.belsaro.ui.utils.navigateByAuthState

internal class NavigateOnSuccessAction(private val fragment: LinkItemConnectingFragment) : () -> Unit {
    override fun invoke(): Unit = with(fragment) {
        var args = bundleOf("from_connecting" to true)

        // A true closeHandler also flags the reauth failure case.
        if (closeHandler) {
            args.putBoolean("KEY_IS_REAUTH_FAILURE_CASE", true)
        }

        navigateByAuthState(fragment, appState, args)
    }
}
