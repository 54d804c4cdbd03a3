/*
 * Turns the view model's suggested card allocations into a submit request and sends it through the
 * account use case.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.data.network.requests.DdsSubmitRequest

/**
 * Use case for submitting suggested pay distribution
 */
internal class SubmitSuggestedDistribution(val viewModel: PayDistributionViewModel2) {
    suspend operator fun invoke() {
        // Requires a session id in AppState. A null here throws before any request is built.
        val sessionId = viewModel.appState.sessionId!!
        // Cards marked for entire removal are not submitted
        val cards = viewModel.suggestedPayDistribution.suggestedCardAllocations?.allocations
            ?.filter { !it.removalDetails.isRemoved }
            ?.map {
                DdsSubmitRequest.Card(
                    id = it.id
                )
            }
        // With no card allocations, cards stays null and is sent as null, not as an empty list.
        // For example, three allocations with one removed send two cards.
        val request = DdsSubmitRequest(
            ddsUpdate = DdsSubmitRequest.Update(sessionId, null, cards)
        )
        viewModel.accountUseCase.updateAccount(request)
    }
}
