/*
 * Applies the given padding values, fills the remaining space and shows the held content in a
 * top-start box, or skips to the group end when the composer allows.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ScreenContentLambda2(
    val content: Function3<BoxScope, Composer, Int, Unit>
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
        }
        // For example, changed 16 with unchanged padding gives dirty 18, which passes the 0x5b
        // mask test, so a skipping composer skips; changed 0 gives dirty 2 or 4 and never skips.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(paddingValues).fillMaxSize()
            Box(modifier, Alignment.TopStart, false, this.content, composer, 0, 0)
        }
    }
}
