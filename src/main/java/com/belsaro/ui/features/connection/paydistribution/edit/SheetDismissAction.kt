package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.components.bottomsheet.BottomSheetController

/**
 * Closes the sheet it is given.
 */
internal class SheetDismissAction(private val state: BottomSheetController) : () -> Unit {
    override fun invoke() {
        state.dismiss()
    }
}
