/*
 * Waits one second, then navigates the fragment to the success screen only if the changed account
 * is finished. Otherwise it does nothing, and cancelling the scope during the wait skips
 * navigation.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ViewIds
import com.belsaro.ui.NavigationUtils
import com.belsaro.ui.features.common.ChangeResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ShowSuccessDelayCoroutine(
    private val result: ChangeResult,
    private val fragment: PayDistributionEntireAllocFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1_000L)

        if (result.account.isFinished()) {
            NavigationUtils.navigate(fragment, ViewIds.actionShowSuccess)
        }
    }
}
