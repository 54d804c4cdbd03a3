package com.belsaro.ui.features.connection.paydistribution.review

/**
 * Use case for tracking screen view for PayDistributionAllocationTypeSelectionFragment
 */
class TrackAllocationScreenReference(private val fragment: PayDistributionAllocationTypeSelectionFragment) : () -> Unit {
    /**
     * Non-suspending twin of TrackAllocationTypeSelectionCoroutine. It sends the same two events
     * in the same order.
     */
    override fun invoke() {
        fragment.globalViewModel.value.analytics.sendEvent(
            "Allocation Type Selection",
            emptyMap(),
        )

        fragment.globalViewModel.value.dispatcher.dispatchUiEvent(
            "allocation type selection - opened",
        )
    }
}
