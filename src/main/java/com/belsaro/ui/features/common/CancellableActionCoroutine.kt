/*
 * Runs block and swallows CancellationException, so a cancelled action ends quietly instead of
 * propagating.
 */
package com.belsaro.ui.features.common

import java.util.concurrent.CancellationException

internal suspend fun cancellableActionCoroutine(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: CancellationException) {
        // Do nothing
    }
}
