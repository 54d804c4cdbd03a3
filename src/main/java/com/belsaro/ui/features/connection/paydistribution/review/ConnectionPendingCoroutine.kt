/*
 * Waits the bank view model's timeout, then marks the fragment initialized, stores the
 * connection-pending code in the global store and navigates by auth state.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.os.Bundle
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.ui.utils.navigateByAuthState
import kotlinx.coroutines.delay

internal suspend fun PayDistributionEntireAllocFragment.connectionPendingCoroutine() {
    delay(bankViewModel.value.timeoutMillis)
    initialized = true
    globalStore.value.selectedCode = ErrorMapping.ConnectionErrorType.CONNECTION_PENDING.raw
    navigateByAuthState(globalStore.value, Bundle())
}
