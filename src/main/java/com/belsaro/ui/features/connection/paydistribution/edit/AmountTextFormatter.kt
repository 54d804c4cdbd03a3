package com.belsaro.ui.features.connection.paydistribution.edit

import android.widget.EditText
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem

/** Sets the item's value, with ".00" removed, as the text of the edit field */
class AmountTextFormatter(
    val item: PayDistributionEditItem
) : Function1<EditText, Unit> {

    override fun invoke(view: EditText) {
        // Every ".00" is dropped, so "250.00" becomes "250" while "250.50" stays as it is.
        val t = item.value.replace(".00", "")
        view.setText(t)
    }
}
