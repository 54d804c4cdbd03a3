package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.utils.NavIcon

@Suppress("ClassName", "ktlint:standard:class-naming", "ComposableFunctionName")
internal object FormSuccessCloseButtonLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        restartId: Int,
    ) {
        // When the change bits report no changed inputs and the composer allows skipping, the
        // previous output is reused.
        if ((restartId and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Trace start and end must stay paired within the same branch.
            if (isTraceInProgress()) {
                traceEventStart(
                    1872995754,
                    restartId,
                    -1,
                    "com.belsaro.ui.features.forms.ComposableSingletons\$FormSuccessScreenKt.lambda-1.<anonymous> (FormSuccessScreen.kt:68)",
                )
            }
            NavigationBar(
                navIcon = NavIcon.CLOSE,
                composer = p1,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
