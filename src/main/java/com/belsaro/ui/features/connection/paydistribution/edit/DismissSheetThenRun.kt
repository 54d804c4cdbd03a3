/*
 * Wraps an action so calling it dismisses the sheet first, then runs the action.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

internal class DismissSheetThenRun(private val sheetState: AllocationTypeSelectionStore, private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        sheetState.dismiss()
        action.invoke()
    }
}
