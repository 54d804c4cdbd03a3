/*
 * Suspends for 300 ms and then rebinds the view holder to the given item, so it has to be launched
 * from a coroutine.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem
import kotlinx.coroutines.delay

internal suspend fun PayDistributionItemViewHolder.delayedRefresh(bankItem: PayDistributionEditItem) {
    val delayTime: Long = 300L

    // Waits briefly before rebinding the item.
    delay(delayTime)
    bind(bankItem)
}
