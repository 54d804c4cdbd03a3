package com.belsaro.ui.features.common

import com.belsaro.ui.global.VoidAction
import kotlinx.coroutines.delay

/**
 * Waits one second, then refreshes the account through runSafely with shouldPost set, so a failure is
 * posted. Cancelling the calling scope cancels it.
 */
internal suspend fun delayedItemStatusCheck(state: LinkItemDependencies, itemId: String) {
    // Wait before refreshing the account
    delay(1000)
    state.linkErrorState.runSafely(shouldPost = true, VoidAction) {
        updateLinkItemContinuation(state, itemId)
    }
}
