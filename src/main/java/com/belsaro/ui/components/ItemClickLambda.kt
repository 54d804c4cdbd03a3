/*
 * Invoking it passes the held item's id to the stored click callback.
 */
package com.belsaro.ui.components

class ItemClickLambda(
    val onClick: (String) -> Unit,
    val item: RadioButtonItem
) : Function0<Unit> {
    override fun invoke() {
        onClick(item.id)
    }
}
