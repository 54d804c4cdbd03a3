/*
 * Composable modifier factory that reduces bottom padding by the current bottom window inset,
 * keeping the full spacing when the inset is zero and removing it as the inset grows. invoke opens
 * a replaceable composer group and emits trace events when tracing is on. It then reads the
 * density and insets, applies the padding, and closes the group in reverse order.
 */
package com.belsaro.ui.utils

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max

class KeyboardClosedPaddingModifier(private val bottomPadding: Float) :
    (Modifier, Composer, Int) -> Modifier {
    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, index: Int): Modifier =
        composer.run {
            // Start and end group calls must stay paired; returning before endReplaceableGroup
            // would leave the composer unbalanced.
            startReplaceableGroup(-1545369313)
            if (isTraceInProgress()) {
                traceEventStart(-1545369313, index, -1, "" +
                        "com.belsaro.ui.utils.paddingBottomWhenKeyboardClosed.<anonymous> " +
                        "(ModifierUtils.kt:67)")
            }
            val imeBottomPx = with(consume(LocalDensity)) {
                val phase = WindowInsets.Companion
                val insets = androidx.compose.foundation.layout.e1.c(
                    androidx.compose.foundation.layout.i1.b(phase, this@run, 8),
                    androidx.compose.foundation.layout.i1.c(phase, this@run, 8))
                insets.getBottom(this).toDp()
            }
            // bottomPadding is treated as dp: 24 with a 10dp inset gives 14dp, and with a 30dp
            // inset the negative result is clamped to 0dp.
            val paddingBottomDp = max((bottomPadding - imeBottomPx.value).dp, 0.dp)
            val modifier1 = modifier.padding(bottom = paddingBottomDp)
            if (isTraceInProgress()) traceEventEnd()
            endReplaceableGroup()
            modifier1
        }
}
