/*
 * Composable body that draws the screen header from the view model's UI config and the scroll
 * state's q() value, with Compose trace events around the call while tracing is active.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.ui.components.ScreenHeader

class UserVerificationBodyLambda(
    private val viewModel: LoginViewModel,
    private val scrollState: ScrollState
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // The group is skipped only when p2 masked with 11 equals 2 and the composer is skipping.
        // For example, p2 = 2 can skip, while p2 = 3 masks to 3 and always draws the header.
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-2008874479, p2, -1, "com.belsaro.ui.features.connection.authentication.login.UserVerificationScreen.<anonymous> (UserVerificationScreen.kt:82)")
            }
            ScreenHeader(viewModel.uiConfig, scrollState.q(), null, null, p1, 0, 12)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
