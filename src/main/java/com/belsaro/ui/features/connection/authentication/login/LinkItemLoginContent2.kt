/*
 * Composable lambda that draws the fragment's login help card for a fixed LoginHelp state, passing
 * its stored changed flags through updateChangedFlags with the lowest bit set.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.ui.features.connection.authentication.login.models.LoginHelp

internal class LinkItemLoginContent2(
    private val fragment: LinkItemLoginFragment,
    private val state: LoginHelp,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        fragment.LoginHelpCard(state, composer, updateChangedFlags(changedFlags or 1))
    }
}
