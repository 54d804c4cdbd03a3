/*
 * Each call forwards the fixed key and value to the owner's trackUnsupportedItem.
 */
package com.belsaro.ui.features.common

internal class ItemCallbackAction(
    private val owner: LinkItemUnsupportedBottomSheetState,
    private val key: String,
    private val value: String,
) : () -> Unit {
    override fun invoke() = owner.trackUnsupportedItem(key, value)
}
