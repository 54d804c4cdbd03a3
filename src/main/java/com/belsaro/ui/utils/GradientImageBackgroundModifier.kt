/*
 * Composed modifier body that draws a circular image background. It sizes the element to imageSize
 * dp, clips it to a circle, fills it with backgroundColor, paints a radial gradient over that fill
 * and adds a hairline border. Its invoke takes a Composer and changed bits and wraps its work in a
 * replaceable group with optional trace events, so it has to run inside a composition.
 */
package com.belsaro.ui.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.ThemeColors
import kotlin.jvm.functions.Function3

internal class GradientImageBackgroundModifier(
    private val imageSize: Float,
    private val backgroundColor: Color
) : Function3<Modifier, Composer, Int, Modifier> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // This group must be closed by endReplaceableGroup before returning, or the composer's
        // group stack is left unbalanced.
        composer.startReplaceableGroup(139210616)
        if (isTraceInProgress()) traceEventStart(
            139210616,
            changed,
            -1,
            "com.belsaro.ui.utils.gradientImageBackground.<anonymous> (ModifierUtils.kt:54)"
        )

        val density = composer.consume(LocalDensity).density
        // 1 / density dp is one physical pixel: at density 2.75 this gives about 0.364 dp, which
        // equals 1 px.
        val borderWidth = 1 / density

        // Clipping first keeps both fills inside the circle. The gradient is drawn on top of the
        // solid color, LightGrey up to 77.2% of the radius and blending to DarkSmoke at the edge.
        val backgroundModifier = modifier
            .size(imageSize.dp)
            // Clip the background to a circle
            .clip(CircleShape)
            // Apply background color
            .background(backgroundColor)
            // Apply background gradient color
            .background(
                Brush.radialGradient(
                    0.772f to ThemeColors.LightGrey,
                    1f to ThemeColors.DarkSmoke
                )
            )
            // Add a one-pixel border
            .border(borderWidth.dp, ThemeColors.DarkSmoke, CircleShape)
        if (isTraceInProgress()) traceEventEnd()
        composer.endReplaceableGroup()
        return backgroundModifier
    }
}
