/*
 * Stores the chosen edit type in the view model's splitMode, then reloads the suggested pay
 * distribution for it.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

internal class AllocationTypeSetter(
    private val receiver: PDViewModel
) : (AllocationEditType) -> Unit {
    override fun invoke(type: AllocationEditType) {
        receiver.splitMode.value = type
        receiver.reloadSuggestedPayDistribution()
    }
}
