/*
 * Hides the keyboard. It first clears focus from the view the host activity has focused, if the
 * fragment has an activity, then hides the keyboard through the ComposeView.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.ui.platform.ComposeView
import com.belsaro.common.extensions.hideKeyboard

internal class DismissKeyboardAction(
    private val fragment: UserVerificationFragment,
    private val composeView: ComposeView,
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.currentFocus?.clearFocus()
        composeView.hideKeyboard()
    }
}
