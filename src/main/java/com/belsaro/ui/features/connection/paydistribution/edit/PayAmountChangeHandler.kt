package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.models.Amount
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem

/**
 * Receives the numeric text of the bank row [bankId] once the input is in its final form: stores it
 * as the item's value, validates it against the allocation's bounds, binds the row again and
 * recomputes whether Confirm may submit (no visible row with a validation error).
 */
internal class PayAmountChangeHandler(
    private val holder: PayDistributionItemViewHolder,
    private val bankId: String,
    private val bankItem: PayDistributionEditItem,
) : (String) -> Unit {

    override fun invoke(value: String) {
        bankItem.value = value
        bankItem.validate(isCurrency = bankItem.splitType is Amount)
        holder.bind(bankItem)
        (holder.listener as PayDistributionEditFragment).viewModel.updateNextEnabled()
    }
}
