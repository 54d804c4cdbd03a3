/*
 * Keys each AccountItem by its dataPartner id and ignores the index, so a key follows the item
 * rather than its position.
 */
package com.belsaro.ui.components.animatedsearch

import com.belsaro.ui.features.search.AccountItem

object ItemKeySelector : Function2<Int, AccountItem, Any> {
    override fun invoke(
        index: Int,
        item: AccountItem,
    ): Any {
        return item.dataPartner.id
    }
}
