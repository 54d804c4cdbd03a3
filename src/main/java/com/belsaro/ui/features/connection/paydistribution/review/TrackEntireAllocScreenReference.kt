package com.belsaro.ui.features.connection.paydistribution.review

/**
 * Use case for tracking screen view for PayDistributionEntireAllocFragment
 */
internal class TrackEntireAllocScreenReference(private val fragment: PayDistributionEntireAllocFragment) : () -> Unit {
    /**
     * Calls the fragment's own screen tracking so it can be passed around as a plain function.
     */
    override fun invoke() {
        fragment.trackSettingsOpened()
    }
}
