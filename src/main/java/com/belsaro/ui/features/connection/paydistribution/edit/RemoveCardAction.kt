package com.belsaro.ui.features.connection.paydistribution.edit

import android.view.View
import kotlin.jvm.internal.Lambda

class RemoveCardAction(
    private val fragment: PayDistributionEditFragment,
    private val view: View
) : Lambda<Unit>(0), () -> Unit {

    /**
     * An unknown card id changes nothing, but the remove action is still tracked.
     */
    override fun invoke() {
        view.clearFocus()

        val viewModel = fragment.viewModel
        val id = fragment.viewModel.cardRemoveSheetState.cardId

        val index = viewModel.cardAllocations.indexOfFirst { it.id == id }
        if (index >= 0) {
            // The card is replaced at the same index and marked removed rather than dropped, so
            // list order is kept. Items and validation are rebuilt afterwards.
            val card = viewModel.cardAllocations.removeAt(index)
            val updatedCard = card.copy(removalDetails = card.removalDetails.copy(isRemoved = true))
            viewModel.cardAllocations.add(index, updatedCard)
            viewModel.buildAllocationItems()
            viewModel.validateAllocations()
        }
        fragment.trackItemAction(PayoutTarget.CARD, AllocationAction.REMOVE)
    }
}
