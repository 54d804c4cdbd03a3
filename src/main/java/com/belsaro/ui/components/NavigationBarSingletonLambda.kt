/*
 * Composable function object with an empty body: it either skips its group or, while tracing is
 * active, records a trace start and a matching end.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object NavigationBarSingletonLambda : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the masked flags are exactly 2 and the composer is skipping; changed = 2
        // gives 2 and skips, while changed = 3 gives 3 and runs the body.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1768952698,
                    changed,
                    -1,
                    "com.belsaro.ui.components.ComposableSingletons\$NavigationBarKt.lambda-2.<anonymous> (NavigationBar.kt:27)",
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
