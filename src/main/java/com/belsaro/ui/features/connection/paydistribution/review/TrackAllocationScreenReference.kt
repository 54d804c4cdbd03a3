/*
 * Reports that the allocation type selection screen opened. It first sends an analytics event with
 * no properties, then a UI event through the fragment's dispatcher.
 */
package com.belsaro.ui.features.connection.paydistribution.review

/**
 * Use case for tracking screen view for PayDistributionAllocationTypeSelectionFragment
 */
class TrackAllocationScreenReference(private val fragment: PayDistributionAllocationTypeSelectionFragment) : () -> Unit {
    override fun invoke() {
        fragment.analytics.analytics.sendEvent(
            "Allocation Type Selection",
            emptyMap(),
        )

        fragment.analytics.uiEventsDispatcher.dispatchUiEvent(
            "allocation type selection - opened",
        )
    }
}
