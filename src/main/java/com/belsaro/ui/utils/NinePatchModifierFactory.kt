/*
 * Composable modifier factory. Inside a replaceable group it reads the current Context, then
 * returns the modifier extended with a drawBehind that paints drawableResId, stretched to the
 * node's full size, beneath its content. Trace events bracket this work only while tracing is on.
 */
package com.belsaro.ui.utils

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext

internal class NinePatchModifierFactory(
    @param:DrawableRes private val drawableResId: Int
) : Function3<Modifier, Composer, Int, Modifier> {

    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        intValue: Int
    ): Modifier {
        // The start and end calls must stay paired, and every path reaches endReplaceableGroup.
        composer.startReplaceableGroup(287249814)
        if (isTraceInProgress()) {
            traceEventStart(
                287249814,
                intValue,
                -1,
                "com.belsaro.ui.utils.draw9PatchBehind.<anonymous> (ModifierUtils.kt:83)"
            )
        }
        // The Context is captured once, during composition, and every later draw pass reuses it.
        val context: Context = composer.consume(LocalContext)
        val result: Modifier = modifier.drawBehind {
            val canvas = drawContext.canvas
            // The drawable is looked up inside the draw lambda, so the lookup runs on every draw.
            // A null result draws nothing.
            val drawable: Drawable? = AppCompatResources.getDrawable(context, drawableResId)
            drawable?.apply {
                // The float size is truncated, so a node of 100.7 by 40.2 px draws into 100 by 40.
                bounds = Rect(
                    0, 0,
                    this@drawBehind.size.width.toInt(),
                    this@drawBehind.size.height.toInt()
                )
                draw(canvas.nativeCanvas)
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return result
    }
}
