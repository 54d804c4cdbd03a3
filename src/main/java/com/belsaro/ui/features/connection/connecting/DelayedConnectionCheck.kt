/*
 * Waits 2.5 seconds, then starts the fragment's repeating dot animation through
 * runCapturingExceptions.
 */
package com.belsaro.ui.features.connection.connecting

import com.belsaro.ui.utils.runCapturingExceptions
import kotlinx.coroutines.delay

internal suspend fun delayedConnectionCheck(fragment: LinkItemConnectingFragment) {
    delay(2500L)
    runCapturingExceptions(fragment.sentryHandler) {
        fragment.startDotAnimation()
    }
}
