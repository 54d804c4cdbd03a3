/*
 * A no-argument callback that passes the AMOUNT allocation type to the given selection handler.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

class InvokeAmountAction(private val onSelected: (AllocationEditType) -> Unit) : (() -> Unit) {

    override fun invoke() {
        onSelected(AllocationEditType.AMOUNT)
    }
}
