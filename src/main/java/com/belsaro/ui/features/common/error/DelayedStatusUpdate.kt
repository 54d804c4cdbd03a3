package com.belsaro.ui.features.common.error

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Wrapper class for copy button
 *
 * @property viewModel
 */
internal class DelayedStatusUpdate(private val viewModel: ErrorDetailsViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Sets the copy state to false for two seconds,
     * then back to true
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Both writes go through value, so this must run on the main thread.
        viewModel.copyStatus.value = false
        // If the coroutine is cancelled during the delay, copyStatus stays false.
        delay(2_000)
        viewModel.copyStatus.value = true
    }
}
