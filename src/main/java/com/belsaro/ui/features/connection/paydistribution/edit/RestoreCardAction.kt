/*
 * Restores the card whose id matches the restore sheet's text. It replaces the card in place with
 * a copy marked not removed, then rebuilds the list items and closes the sheet.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.data.network.responses.SuggestedAllocationRemovalDetails

internal class RestoreCardAction(private val fragment: PayDistributionEditFragment) :
    Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.run {
            val index = allocationList.indexOfFirst { card ->
                card.id == ddsCardRestoreSheetState.text
            }
            // If no card matches, nothing changes and the sheet stays open, but the restore action
            // is still tracked.
            if (index >= 0) {
                allocationList.removeAt(index).also { card ->
                    val restored = card.withRemovalDetails(
                        removalDetails = SuggestedAllocationRemovalDetails.withRemoved(card.removalDetails, newIsRemoved = false)
                    )
                    // Re-inserting at the same index keeps the card's position in the list.
                    allocationList.add(index, restored)
                    buildAllocationItems()
                }
                requestClose()
            }

            fragment.trackItemAction(
                target = PayoutTarget.CARD,
                action = AllocationAction.RESTORE
            )
        }
    }
}
