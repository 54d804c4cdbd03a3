/*
 * Composable lambda that draws a NavigationBar with the close icon, and feeds it a scroll-derived
 * value taken from the captured list state.
 */
package com.belsaro.ui.features.userprofile

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.scrollPosition
import com.belsaro.ui.utils.NavIcon

internal class CloseButtonContent(private val listState: LazyListState) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags report no changed input and the composer may skip, the whole
        // group is skipped and the bar is not emitted again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    587585955, changed, -1,
                    "com.belsaro.ui.features.userprofile.UserProfileScreen.<anonymous> (UserProfileScreen.kt:107)"
                )
            }
            // The bar's second argument is read from listState through scrollPosition, so it
            // follows the list's scroll state.
            NavigationBar(NavIcon.CLOSE, listState.scrollPosition(0, composer, 0, 1), null, null, composer, 6, 12)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
