/*
 * Reformats the amount field after every edit. afterTextChanged reads the current text and builds
 * a PayAmountChangeHandler for this holder and bank item. It passes both to
 * PayDistributionUtils.formatAmountInput, together with the stored scales, the editable flag and
 * the device locale. When a formatted string comes back, it replaces the field text and the cursor
 * is moved to the end. A null result leaves the field as typed.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.text.Editable
import android.text.TextWatcher
import com.belsaro.ui.features.connection.paydistribution.AllocationScales
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem
import java.util.Locale

/**
 * [TextWatcher] for the amount input: formats the entered text and moves the cursor to its end.
 */
internal class AmountTextWatcher(
    private val isEditable: Boolean,
    private val amountFormatter: AllocationScales,
    private val holder: PayDistributionItemViewHolder,
    private val bankId: String,
    private val bankItem: PayDistributionEditItem,
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {}

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty string, so the formatter always receives a non-null
        // value.
        val raw = s?.toString().orEmpty()

        // A new handler is created on every edit, bound to this row's holder, bank id and item,
        // and is handed to the formatter as its value-changed callback.
        val handler =
            PayAmountChangeHandler(
                holder = holder,
                bankId = bankId,
                bankItem = bankItem,
            )

        val formatted =
            PayDistributionUtils.formatAmountInput(
                uiValue = raw,
                onValueChangedCallback = handler,
                isAmount = isEditable,
                scales = amountFormatter,
                locale = Locale.getDefault(),
            )

        formatted?.let {
            holder.binding.textInput.setText(it)
            // setText moves the cursor, so it is placed back after the last character of the new
            // text.
            holder.binding.textInput.setSelection(holder.binding.textInput.length())
        }
    }
}
