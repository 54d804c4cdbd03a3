/*
 * Dismisses the unsupported-provider sheet state first, then runs the caller's dismiss callback.
 */
package com.belsaro.ui.features.search.payrollproviders

internal class BottomSheetDismissAction(
    private val sheetState: UnsupportedProviderBottomSheetState,
    private val onDismiss: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        sheetState.dismiss()
        onDismiss()
    }
}
