/*
 * Composable lambda that draws the top NavigationBar of the delete-success screen with the icon
 * held in destination. It skips itself when its inputs are unchanged.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.utils.NavIcon

class DocUploadDeleteSuccessContent2(
    val destination: NavIcon
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Returns early, without tracing, when the changed mask shows nothing changed and the
        // composer can skip.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) traceEventStart(
            1661736150,
            changed,
            -1,
            "com.belsaro.ui.features.forms.DocUploadDeleteSuccessScreen.<anonymous> (DocUploadDeleteSuccessScreen.kt:62)"
        )
        // Only destination is supplied. The other arguments are passed as 0 or null.
        NavigationBar(
            destination,
            0,
            null,
            null,
            composer,
            0,
            14
        )
        if (isTraceInProgress()) traceEventEnd()
    }
}
