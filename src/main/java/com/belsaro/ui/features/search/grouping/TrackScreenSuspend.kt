/*
 * Suspending function object that records a search-opened event through the view model's screen
 * event manager.
 */
package com.belsaro.ui.features.search.grouping

import kotlinx.coroutines.CoroutineScope

internal class TrackScreenSuspend(
    private val viewModel: GroupingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.screenEventManager.trackSearchOpened()
    }
}
