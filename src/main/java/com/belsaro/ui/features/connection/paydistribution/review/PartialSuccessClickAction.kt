/*
 * Handles a tap on the partial-success error. It stores error details in the shared global state,
 * then navigates to a fixed destination.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.BelsaroViewIds
import com.belsaro.ui.navigate
import com.belsaro.ui.global.models.NavArgsErrorDetails

class PartialSuccessClickAction(
    private val fragment: PayDistributionSuccessFragment,
    private val state: PayDistributionSuccessUiState,
) : () -> Unit {
    override fun invoke() {
        // Requires state.partialError to be non-null; `!!` throws otherwise. The failure reason
        // becomes the third field of the stored details.
        val details = state.partialError!!.failureReason
        fragment.globalState.accountState =
            NavArgsErrorDetails("dds_partial_success", null, details)
        fragment.navigate(BelsaroViewIds.viewLowerN0)
    }
}
