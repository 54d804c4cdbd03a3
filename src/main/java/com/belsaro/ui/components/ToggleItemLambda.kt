/*
 * Replays a Divider call with its stored modifier and enabled state against the invoking composer.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ToggleItemLambda(
    val modifier: Modifier,
    val enabled: Boolean,
    val changed: Int,
    val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Here the changed field, with its lowest bit set, goes through updateChangedFlags, while
        // flags is passed last as it is.
        Divider(
            this.modifier,
            this.enabled,
            composer,
            updateChangedFlags(changed or 0x1),
            flags
        )
    }
}
