/*
 * Function object that stores the arguments of a LinkItemLogoConnection call and replays it for a
 * given Composer, setting the lowest bit of the stored changed flags before updateChangedFlags.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.painter.Painter

class PainterSlotLambda(
    val leadingType: LinkItemIcon,
    val leadingPainter: Painter,
    val leadingSize: Float,
    val changed: Int,
    val default: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        LinkItemLogoConnection(leadingType, leadingPainter, leadingSize, composer, updateChangedFlags(changed or 1), default)
    }
}
