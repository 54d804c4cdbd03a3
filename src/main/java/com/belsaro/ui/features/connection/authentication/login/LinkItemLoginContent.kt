package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

class LinkItemLoginContent(private val fragment: LinkItemLoginFragment) : (Modifier, Composer, Int) -> Unit {
    override fun invoke(modifier: Modifier, composer: Composer, int: Int) {
        var int = int
        // When the caller gives no change state for the modifier, it is worked out here by asking
        // the composer.
        if ((int and 0x000000e) == 0) {
            int = int or if (composer.changed(modifier)) 4 else 2
        }
        // Skips the whole body when the modifier is unchanged and the composer allows skipping.
        if ((int and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                -1595317524,
                int,
                -1,
                "com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment.setupLoginForm.<anonymous>.<anonymous>.<anonymous> (LinkItemLoginFragment.kt:297)",
            )
        }
        // Only the modifier's change bits are forwarded, with the rest set to fixed values.
        AuthForm(
            modifier = modifier,
            accentColor = LinkItemLoginFragment.getUiConfig(fragment).accentColor,
            linkItemViewModel = fragment.linkItemViewModel.value,
            navigator = LinkItemLoginNavigator(fragment),
            navigation = LinkItemLoginNavigation(fragment),
            composer = composer,
            changed = int and 0x000000e or 0x240,
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
