/*
 * Wraps a Boolean callback as a Composer-taking function that calls onKeyboardVisibilityChange
 * again.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class LoginComposeContent(
    private val content: (Boolean) -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The incoming p2 is ignored; the stored flags get their lowest bit set before going
        // through updateChangedFlags.
        onKeyboardVisibilityChange(content, p1, updateChangedFlags(changedFlags or 1))
    }
}
