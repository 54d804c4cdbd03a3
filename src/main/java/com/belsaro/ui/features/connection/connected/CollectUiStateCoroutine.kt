package com.belsaro.ui.features.connection.connected

/**
 * Suspends until actionEventsFlow completes or the calling coroutine is cancelled.
 */
internal suspend fun LinkItemAlreadySuccessViewModel.collectUiStateCoroutine(
    onCompleted: () -> Unit,
) = actionEventsFlow.collect(InvokeCollector(onCompleted))
