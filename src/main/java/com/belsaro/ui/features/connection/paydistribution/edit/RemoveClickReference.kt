/*
 * Removes a bank item by id through the fragment's view model. If one item is left and it is
 * primary or at one hundred, its entire label is reset; the sheet then closes, state refreshes and
 * the removal is tracked.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.common.extensions.isOneHundred
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils

/** Bank removal action — marks the item removed and refreshes the edit state */
internal class RemoveClickReference(
    private val fragment: PayDistributionEditFragment
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        with(fragment.viewModel) {
            val items = bankValueItems
            val isAmountMode = isAmountMode()
            // Read before the change so it can be written back onto the remaining item's entire
            // label.
            val originalEntireLabel = suggestedValue

            PayDistributionUtils.findBankItemById(itemId, items).isRemoved = true

            val activeItems = items.filter { !it.isRemoved }
            // Example: two items, one removed, leaves one. In amount mode it is relabelled only if
            // primary; in percent mode only if its value is one hundred.
            val shouldResetEntirePrimary = activeItems.size == 1 &&
                (isAmountMode && activeItems[0].isPrimary ||
                    !isAmountMode && activeItems[0].value.isOneHundred)

            if (shouldResetEntirePrimary) {
                activeItems[0].entireLabel = originalEntireLabel
            }

            requestClose()
            updateBannerState()
            updateNextEnabled()

            fragment.trackItemAction(PayoutTarget.BANK_ACCOUNT, AllocationAction.REMOVE)
        }
    }
}
