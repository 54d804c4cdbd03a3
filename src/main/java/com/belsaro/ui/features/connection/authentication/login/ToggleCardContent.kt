/*
 * Draws the content of an animated card slot from a card state. Empty shows the fragment's
 * DocUploadCard, LoginHelp shows its LoginHelpCard with that state, and any other state draws
 * nothing.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.belsaro.ui.features.connection.authentication.login.models.Empty
import com.belsaro.ui.features.connection.authentication.login.models.LoginHelp
import com.belsaro.ui.features.connection.authentication.login.models.LoginModelBase

class ToggleCardContent(
    private val cardState: LoginModelBase,
    private val fragment: LinkItemLoginFragment
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // Only the captured card state decides what is drawn; the animation scope passed in is not
        // used.
        when (cardState) {
            is Empty -> fragment.DocUploadCard()
            is LoginHelp -> fragment.LoginHelpCard(
                cardState
            )
            else -> {
                /* NO-OP */
            }
        }
    }
}
