/*
 * Composable function value that shows a NavigationBar with the close icon and no click handlers,
 * and skips its work when Compose reports that nothing changed.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.utils.NavIcon

internal object CloseIconLambda : (Composer, Int) -> kotlin.Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body runs when the changed flags don't mark the input as unchanged or the composer
        // isn't skipping; otherwise the whole group is skipped.
        if ((changed and 0x0000000b) != 2 || !composer.skipping) {
            // Trace start and end are emitted only while tracing is active, so each start is
            // paired with the end call below.
            if (isTraceInProgress()) {
                traceEventStart(
                    -85960542,
                    changed,
                    -1,
                    "com.belsaro.ui.features.forms.ComposableSingletons\$DocUploadAdditionalDetailsScreenKt.lambda-1.<anonymous> (DocUploadAdditionalDetailsScreen.kt:64)",
                )
            }
            NavigationBar(
                icon = (NavIcon.CLOSE),
                leadingIconContentDescription = 0x0,
                onLeadingIconClick = null,
                onTrailingIconClick = null,
                composer,
                0x6,
                0xe,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
