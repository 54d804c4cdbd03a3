/*
 * Runs a view model's action inside its globalState.runSafely with the given retry flag and error
 * callback, with cancellation of the action ignored.
 */
package com.belsaro.ui.features.common

internal suspend fun executeActionCoroutine(
    viewModel: BaseViewModel,
    isRetryable: Boolean,
    onError: () -> Unit,
    action: suspend () -> Unit,
) {

    val handler = viewModel.globalState

    handler.runSafely(isRetryable, onError) {
        cancellableActionCoroutine(action)
    }
}
