/*
 * Waits pendingTimeoutMs, then starts the fragment's one-time pending check with
 * PendingStatusAction.
 */
package com.belsaro.ui.features.connection.connecting

import kotlinx.coroutines.delay

internal suspend fun timeoutRetryCoroutine(fragment: LinkItemConnectingFragment) = fragment.run {
    delay(viewModel.pendingTimeoutMs.toLong())
    startPendingCheck(PendingStatusAction(this))
}
