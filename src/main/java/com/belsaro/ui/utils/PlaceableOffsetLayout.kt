/*
 * Placement block that places the placeable shifted left and up by the offsets. For example,
 * offsets 8 and 4 put its top-left corner at (-8, -4) pixels.
 */
package com.belsaro.ui.utils

import androidx.compose.ui.layout.Placeable

internal class PlaceableOffsetLayout(
    private val placeable: Placeable,
    private val offsetX: Int,
    private val offsetY: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        with(p1) {
            placeable.place(
                -offsetX,
                -offsetY
            )
        }
    }
}
