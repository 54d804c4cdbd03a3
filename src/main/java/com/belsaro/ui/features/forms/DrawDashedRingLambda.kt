/*
 * Draws a dashed circular outline that spans the width of the draw area, for use as a DrawScope
 * drawing callback.
 */
package com.belsaro.ui.features.forms

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.ThemeColors

private object DrawDashedRingLambda : (DrawScope) -> kotlin.Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // Both radius and center come from the width, so a 48px-wide area gives radius 24 and
            // center (24, 24); the ring is centred only when the area is square.
            val radius = size.width / 2
            val center = Offset(radius, radius)
            // Dashes are 5.6dp long with 4.25dp gaps, and the pattern starts 2.9dp in.
            val stroke =
                Stroke(
                    width = 1.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(5.6.dp.toPx(), 4.25.dp.toPx()), 2.9.dp.toPx()),
                )
            drawCircle(color = ThemeColors.dashedBorder, radius = radius, center = center, style = stroke)
        }
    }
}
