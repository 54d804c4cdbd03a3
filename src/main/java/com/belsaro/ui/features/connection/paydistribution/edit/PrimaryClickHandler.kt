/*
 * Makes the bank account with the given id primary, then closes the sheet, refreshes the banner
 * and logs a mark-primary action.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils

class PrimaryClickHandler(private val fragment: PayDistributionEditFragment) :
    Function1<String, Unit> {

    override fun invoke(id: String) {
        fragment.viewModel.run {
            val bankList = visibleBankValues
            // The old primary loses the flag and its value is reset to "0". If the chosen id is
            // already primary, that item ends up primary again, but its value is now "0".
            val oldPrimary = bankList.firstOrNull { item -> item.isPrimary }
            oldPrimary?.isPrimary = false
            oldPrimary?.value = "0"

            PayDistributionUtils.findBankItemById(
                id = id,
                list = bankList
            ).run {
                isPrimary = true
            }

            requestClose()

            updateBannerState()

            fragment.trackItemAction(
                target = PayoutTarget.BANK_ACCOUNT,
                action = AllocationAction.MARK_PRIMARY
            )
        }
    }
}
