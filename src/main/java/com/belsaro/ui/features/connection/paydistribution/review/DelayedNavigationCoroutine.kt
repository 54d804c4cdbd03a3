/*
 * Waits one second, then navigates from the fragment based on the current global app state,
 * passing an empty argument bundle.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.os.Bundle
import com.belsaro.ui.global.AppState
import com.belsaro.ui.utils.navigateByAuthState
import kotlinx.coroutines.delay

suspend fun delayedNavigation(fragment: PayDistributionEntireAllocFragment) {
    delay(1000L)
    // The cast throws if the global store holds anything other than an AppState.
    navigateByAuthState(
        fragment,
        fragment.globalStore.value as AppState,
        Bundle(),
    )
}
