package com.belsaro.ui.features.connection.paydistribution.review

import android.os.Bundle
import com.belsaro.ui.global.AppState
import com.belsaro.ui.utils.FragmentNavigation
import kotlinx.coroutines.delay

/**
 * Waits one second, then navigates by auth state with an empty argument Bundle.
 */
suspend fun delayedNavigation(fragment: PayDistributionEntireAllocFragment) {
    delay(1000L)
    FragmentNavigation.navigateByAuthState(
        fragment,
        fragment.globalStore.value as AppState,
        Bundle(),
    )
}
