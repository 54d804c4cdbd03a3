package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.Strings
import com.belsaro.ui.components.BelsaroButton

/**
 * Labels the allocation-type button with the unit the allocations are edited in.
 */
internal class AllocationTypeTitleObserver(private val button: BelsaroButton) : (AllocationEditType) -> Unit {
    override fun invoke(type: AllocationEditType) {
        button.text = button.context.getString(
            when (type) {
                AllocationEditType.AMOUNT -> Strings.allocationTypeAmount
                AllocationEditType.PERCENT -> Strings.allocationTypePercent
            }
        )
    }
}
