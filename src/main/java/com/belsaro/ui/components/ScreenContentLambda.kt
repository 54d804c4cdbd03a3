/*
 * Adapts a four-argument composable content function to the three-argument BoxScope form, passing
 * a fixed body along with it. It may skip recomposition when the changed flags allow it, and it
 * wraps the call in trace events while tracing runs. The ScreenContentLambda function builds
 * content that shows a Toast only when given a non-null loader.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class ScreenContentLambda(
    private val content: Function4<BoxScope, Function3<*, *, *, *>, Composer, Int, Unit>,
    private val body: Function3<*, *, *, *>,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        scope: BoxScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // If the low bits of changed carry no state for scope, the composer is asked whether scope
        // changed, and 4 or 2 is added to the flags.
        if (dirty and 0x0000000E == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if (dirty and 0x0000005B == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(32002242, dirty, -1, "com.belsaro.ui.components.Screen.<anonymous> (Screen.kt:45)")
            }
            // Only the scope bits of dirty are passed on to content.
            content(scope, body, composer, dirty and 0x0000000E)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

internal fun ScreenContentLambda(toast: TimedLoader?): @Composable () -> Unit = {
    toast?.let { Toast(state = it) }
}
