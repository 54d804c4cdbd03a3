/*
 * A stateless function object with the composable call signature (Composer, Int) that emits no UI.
 * When it runs, it only wraps itself in trace events if tracing is active; otherwise it lets the
 * composer skip its group.
 */
package com.belsaro.ui.components.bottomsheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Empty composable content used as a shared singleton.
object ComplexListItemLambda2 : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The body runs unless the flag check matches and the composer is skipping; only in that
        // case does control fall through to skipToGroupEnd.
        if (p2 and 0xb != 0x2 || !p1.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2039466009,
                    p2,
                    -1,
                    "com.belsaro.ui.components.bottomsheet.ComposableSingletons\$ComplexListItemKt.lambda-1.<anonymous> (ComplexListItem.kt:36)"
                )
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }

            return
        }

        p1.skipToGroupEnd()
    }
}
