/*
 * Dismisses the holder's sheet, then passes the row id to the remove or mark-remainder callback
 * according to the action; any other action only dismisses the sheet.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

internal class RowActionRunnable(
    private val holder: PaySheetStateHolder,
    private val action: RemainderAction,
    private val onRemove: (String) -> Unit,
    private val id: String,
    private val onMarkRemainder: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        holder.dismiss()
        when (action) {
            RemainderAction.REMOVE -> onRemove(id)
            RemainderAction.MARK_REMAINDER -> onMarkRemainder(id)
            else -> Unit
        }
    }
}
