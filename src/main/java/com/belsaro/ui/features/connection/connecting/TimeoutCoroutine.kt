package com.belsaro.ui.features.connection.connecting

import kotlinx.coroutines.delay

internal suspend fun LinkItemConnectingFragment.timeoutCoroutine() {
    val progress = viewModel.connectingDurationMs.toLong()
    // connectingDurationMs is read once, before the delay. Zero or a negative value resumes at once.
    delay(progress)
    
    with(viewModel) {
        // The warning flag is checked after the delay, not before it.
        if (showTimeoutWarning) {
            timeoutState.value = true
        }
    }
}
