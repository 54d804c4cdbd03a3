/*
 * Suspends until any pending job and the loading indicator's animation have finished. It then runs
 * the callback only if the connecting screen is still the current navigation destination.
 */
package com.belsaro.ui.features.connection.connecting

import com.belsaro.BelsaroViewIds
import com.belsaro.ui.utils.awaitAnimatorEnd
import com.belsaro.ui.utils.FragmentUtils

internal suspend fun LinkItemConnectingFragment.animationWaitCoroutine(onComplete: () -> Unit) {
    pendingJob?.join()
    val animator = binding.loadingIndicator.startAnimator()
    awaitAnimatorEnd(animator)

    if (with(FragmentUtils) { isCurrentDestination(BelsaroViewIds.linkItemConnectingFragment) }) {
        onComplete()
    }
}
