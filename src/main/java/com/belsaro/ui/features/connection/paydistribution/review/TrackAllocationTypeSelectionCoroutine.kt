/*
 * Sends the same two screen-opened events as the non-suspending tracker, in the same order, but as
 * a suspend operator that must be called from a coroutine.
 */
package com.belsaro.ui.features.connection.paydistribution.review

/**
 * Use case for tracking screen view for PayDistributionAllocationTypeSelectionFragment
 */
class TrackAllocationTypeSelectionCoroutine(val fragment: PayDistributionAllocationTypeSelectionFragment) {
    suspend operator fun invoke() {
        fragment.analytics.analytics.sendEvent(
            "Allocation Type Selection",
            emptyMap(),
        )

        fragment.analytics.uiEventsDispatcher.dispatchUiEvent(
            "allocation type selection - opened",
        )
    }
}
