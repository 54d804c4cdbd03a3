/*
 * Sizes a modifier to the screen width in dp read from LocalConfiguration, and wraps that read in
 * a replaceable group on the passed Composer.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * Stretches the receiving modifier to the full screen width.
 */
object DividerWidthModifier : (Modifier, Composer, Int) -> Modifier {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        key: Int
    ): Modifier {
        // The also block closes this group only after consume has run, so each start is matched by
        // one end.
        composer.startReplaceableGroup(-642539375)

        return modifier.width(
            width = composer.consume(LocalConfiguration).screenWidthDp.dp
        ).also { composer.endReplaceableGroup() }
    }
}
