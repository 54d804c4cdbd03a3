/*
 * Binds one AccountItem to a selection callback, giving a no-argument action that calls onSelect
 * with that item.
 */
package com.belsaro.ui.components.animatedsearch

import com.belsaro.ui.features.search.AccountItem

class SelectItemAction(
    private val onSelect: (AccountItem) -> Unit,
    private val item: AccountItem,
) : Function0<Unit> {
    override fun invoke() {
        onSelect(item)
    }
}
