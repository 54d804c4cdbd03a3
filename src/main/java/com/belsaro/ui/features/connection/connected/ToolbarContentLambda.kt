/*
 * Composes the screen's navigation bar from the captured NavIcon, with a skip check and paired
 * trace markers around it.
 */
package com.belsaro.ui.features.connection.connected

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.utils.NavIcon

internal class ToolbarContentLambda(
    private val arguments: NavIcon,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // With changed = 2 and a skipping composer, the bar is not recomposed and skipToGroupEnd
        // keeps the last one; any other masked value composes it.
        if ((changed and 0x0000000B) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1423652206,
                    changed,
                    -1,
                    "com.belsaro.ui.features.connection.connected.LinkItemAlreadySuccessScreen.<anonymous> (LinkItemAlreadySuccessScreen.kt:100)",
                )
            }
            // Only the NavIcon is supplied. The trailing 14 (binary 1110) marks the second to
            // fourth parameters as defaulted, so the 0 and nulls passed for them are placeholders.
            NavigationBar(
                arguments,
                0,
                null,
                null,
                composer,
                0,
                14,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
