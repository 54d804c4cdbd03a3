/*
 * Passes AllocationEditType.PERCENT to the supplied callback, as a no-argument function object.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

internal class SelectPercentAction(private val onTypeSelect: (AllocationEditType) -> Unit) : () -> Unit {
    override fun invoke() {
        onTypeSelect(AllocationEditType.PERCENT)
    }
}
