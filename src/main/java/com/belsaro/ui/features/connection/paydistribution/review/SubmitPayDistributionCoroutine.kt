/*
 * Turns the view model's suggested distribution into a DdsSubmitRequest for the current session
 * and suspends on accountUseCase.updateAccount until it returns.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.data.network.requests.DdsSubmitRequest

internal class SubmitPayDistributionCoroutine(
    private val viewModel: PayDistributionEntireAllocViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Throws NullPointerException when the app state has no session id.
        val sessionId: String = viewModel.appState.sessionId!!
        val value = viewModel.suggestedPayDistribution

        // Null when the mapping has no amount-or-percent allocations, and the request then carries
        // null allocations.
        val maybeBankAllocations: List<DdsSubmitRequest.BankAllocation>? =
            value.getAmountOrPercentAllocations()?.let { amountOrPercentItem ->
                val dimension = if (
                    value.suggestedAmountAllocations != null
                ) "amount" else "percent"

                // Sends only allocations that are not removed. A remainder item sends
                // "remainder"; otherwise it sends the amount, or an empty string when the amount
                // is null.
                amountOrPercentItem.allocations
                    .filter { !it.removalDetails.isRemoved }
                    .map { totalCount ->
                        DdsSubmitRequest.BankAllocation(
                            totalCount.id,
                            dimension,
                            if (totalCount.valueDetails.isRemainder) "remainder"
                            else totalCount.valueDetails.value ?: ""
                        )
                    }
            }

        val test = DdsSubmitRequest(
            DdsSubmitRequest.Update(
                sessionId,
                maybeBankAllocations,
                null
            )
        )

        viewModel.accountUseCase.updateAccount(test)
    }
}
