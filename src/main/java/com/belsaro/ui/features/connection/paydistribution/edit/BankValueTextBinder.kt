/*
 * Sets a text view to the currency symbol of a bank item's amount split.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.features.connection.paydistribution.models.Amount
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem

class BankValueTextBinder(private val bankItem: PayDistributionEditItem) : Function1<BelsaroTextView, Unit> {

    override fun invoke(view: BelsaroTextView) {
        // The cast throws ClassCastException unless the item's split type is an Amount.
        view.text = (bankItem.splitType as Amount).symbol
    }
}
