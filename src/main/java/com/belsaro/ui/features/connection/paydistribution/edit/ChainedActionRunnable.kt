/*
 * Dismisses the card removal sheet first, and only then runs the next action.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

internal class ChainedActionRunnable(
    private val sheet: DdsCardRemovalSheetState,
    private val next: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
        next()
    }
}
