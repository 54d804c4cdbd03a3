/*
 * Calls the type-select callback with AMOUNT, so it can serve as a no-argument click action.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

internal class AmountSelectRunnable(
    private val onTypeSelect: (AllocationEditType) -> Unit
) : () -> Unit {
    override fun invoke() = onTypeSelect(AllocationEditType.AMOUNT)
}
