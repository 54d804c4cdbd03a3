/*
 * A composable body that renders AppRoutes inside optional trace markers, or skips its group when
 * Compose allows it.
 */
package com.belsaro

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.ui.navigation.AppRoutesKt.AppRoutes

internal object NavigationContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // For example, changed 2 gives 2 and 0xb = 2, so the body is skipped when
        // composer.skipping is true; any other masked value renders.
        if ((changed and 0xb) != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1858879835, changed, -1, "com.belsaro.ComposableSingletons\$BelsaroComposeActivityKt.lambda-1.<anonymous> (BelsaroComposeActivity.kt:39)")
            }
            AppRoutes(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
