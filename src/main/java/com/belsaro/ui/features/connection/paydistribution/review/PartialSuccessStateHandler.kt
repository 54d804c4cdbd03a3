/*
 * Shows the success screen for the state and then reports analytics, choosing the event by whether
 * the state carries a partial error. A partial error sends a partial-success screen event, built
 * from the current connection's distribution mapping, plus a UI event. Otherwise a plain
 * connection success is tracked.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.common.extensions.resolveText

/**
 * State handler for PayDistributionSuccessFragment
 */
class PartialSuccessStateHandler(val fragment: PayDistributionSuccessFragment) : (PayDistributionSuccessUiState) -> Unit {
    override fun invoke(
        state: PayDistributionSuccessUiState,
    ) {
        fragment.showSuccess(state)

        // Read once from LiveData and may be null. In that case the status and error code entries
        // in the event map become null.
        val connectionResponse = fragment.globalState.connectionLiveData.value

        if (state.partialError != null) {
            val mapping = connectionResponse?.distributionMapping
            fragment.config.analytics.trackScreen(
                AnalyticsEventName.PD_PARTIAL_SUCCESS,
                mapOf(
                    "payDistributionStatus" to mapping?.status?.string,
                    "payDistributionErrorCode" to mapping?.errorCode,
                    "errorTitle" to fragment.requireContext().resolveText(state.partialError.successTitle),
                    "errorMessage" to state.partialError.failureReason,
                    "cardsPdSuccess" to state.partialError.isCardsPdSuccess
                )
            )

            fragment.config.uiEventsDispatcher.dispatchUiEvent(
                "dds partial success - opened"
            )
        } else {
            // Reached only when partialError is null, and it is flagged as a pay distribution
            // success.
            fragment.config.trackConnectionSuccess(
                isPayDistribution = true
            )
        }
    }
}
