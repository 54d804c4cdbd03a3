/*
 * Stores the arguments for one LinkItemHeader call and replays that call against whichever
 * composer invokes it.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ItemLayoutLambda(
    val modifier: Modifier,
    val icon: LinkItemIcon,
    val overlayIcon: LinkItemIcon,
    val label: String,
    val flags: Int,
    val extra: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The stored flags get their lowest bit set before updateChangedFlags, so for example 4
        // becomes 5; extra is passed on unchanged.
        LinkItemHeader(
            this.modifier,
            this.icon,
            this.overlayIcon,
            this.label,
            composer,
            updateChangedFlags(flags or 1),
            this.extra
        )
    }
}
