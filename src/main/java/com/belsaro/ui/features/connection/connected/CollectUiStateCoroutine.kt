package com.belsaro.ui.features.connection.connected

/**
 * Suspends until the calling coroutine is cancelled: openConnectingEvents never completes.
 */
internal suspend fun LinkItemAlreadySuccessViewModel.collectUiStateCoroutine(
    onCompleted: () -> Unit,
): Nothing = openConnectingEvents.collect(InvokeCollector(onCompleted))
