/*
 * Layout callback that writes a value derived from the received LayoutCoordinates into a shared
 * float state and keeps it once it is non-zero.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

class WidthMeasureAction(
    private val width: MutableFloatState,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        val animSpec = scrollAnimationSpec

        // Only the first measured value is stored
        if (width.floatValue == 0f) {
            // Zero doubles as the unmeasured marker, so a result of 0f is overwritten on the next
            // call.
            width.floatValue =
                androidx.compose.ui.geometry.f
                    .p(
                        androidx.compose.ui.layout.r
                            .e(coordinates),
                    )
        }
    }
}
