/*
 * Marks the allocation chosen in the removal sheet as removed, using the sheet state's text as its
 * id, then rebuilds items and the banner. The match is replaced by a copy at the same index, so
 * list order holds.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.view.View
import kotlin.jvm.internal.Lambda

internal class RemoveCardAction(
    private val fragment: PayDistributionEditFragment,
    private val view: View
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        view.clearFocus()

        val viewModel = fragment.viewModel
        val id = fragment.viewModel.ddsCardRemoveSheetState.text

        val index = viewModel.allocationList.indexOfFirst { it.id == id }
        if (index >= 0) {
            val card = viewModel.allocationList.removeAt(index)
            val updatedCard = card.copy(removalDetails = card.removalDetails.copy(isRemoved = true))
            viewModel.allocationList.add(index, updatedCard)
            viewModel.buildAllocationItems()
            viewModel.updateBannerState()
        }
        // Tracked even when no allocation matched.
        fragment.trackItemAction(PayoutTarget.CARD, AllocationAction.REMOVE)
    }
}
