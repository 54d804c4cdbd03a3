/*
 * Holds the editable state of one bank's row in the pay distribution edit list. It pairs the
 * entered value with the allocation limits it must respect. Several flags are mutable so the row
 * can be updated in place. validate stores its outcome in validationError rather than returning
 * it.
 */
package com.belsaro.ui.features.connection.paydistribution.models

import com.belsaro.BelsaroStringIds
import com.belsaro.data.network.responses.SuggestedBankAllocation
import com.belsaro.ui.global.models.Resource
import java.math.BigDecimal

public data class PayDistributionEditItem(
    val bankName: String,
    var value: String,
    val allocation: SuggestedBankAllocation,
    val badge: RecordState?,
    val isEditable: Boolean,
    var isPrimary: Boolean,
    var isRemoved: Boolean,
    var isRestored: Boolean,
    val splitType: DistributionResult,
    var entireLabel: String?,
    val isEntirePaycheck: Boolean,
) {
    /**
     * Null means the last validate call found the value in range, and it stays null until validate
     * first runs.
     */
    var validationError: Resource? = null

    /**
     * True only when the item is removed, may be removed (so may also stay) and need not be
     * removed; any one false gives false.
     */
    fun canBeRestored(): Boolean {
        if (this.isRemoved) {
            if (this.allocation.removalDetails.canBeRemoved) {
                if (!this.allocation.removalDetails.mustBeRemoved) {
                    return true
                }
            }
        }
        return false
    }

    fun validate(isCurrency: Boolean) {
        // The min, max and entered value are parsed as decimal strings, so a non-numeric value
        // throws NumberFormatException here.
        val min = BigDecimal(this.allocation.valueDetails.minValue)
        val max = BigDecimal(this.allocation.valueDetails.maxValue)
        val value = BigDecimal(this.value)
        // Bounds are inclusive: with min 10 and max 100, a value of 100 clears the error, while
        // 150 sets maximumValueError with the formatted max, such as $100 for currency.
        this.validationError = when {
            value < min -> Resource(
                BelsaroStringIds.minimumValueError,
                listOf(CurrencyFormatter.formatAmount(min, isCurrency)),
            )
            value > max -> Resource(
                BelsaroStringIds.maximumValueError,
                listOf(CurrencyFormatter.formatAmount(max, isCurrency)),
            )
            else -> null
        }
    }
}
