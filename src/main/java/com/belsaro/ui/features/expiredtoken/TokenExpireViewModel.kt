/*
 * Waits for a session token refresh and then emits a single Event on tokenState.
 * TokenExpireFragment checks and sets initialized before calling callRefreshToken, so the refresh
 * starts once per ViewModel, and the fragment navigates onward whenever tokenState emits.
 */
package com.belsaro.ui.features.expiredtoken

import androidx.lifecycle.MutableLiveData
import com.belsaro.analytics.Analytics
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.network.LinkClient
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.global.ResetSessionContinuation
import com.belsaro.ui.utils.Event

internal class TokenExpireViewModel(
    private val newTokenProvider: ResetSessionContinuation,
    val belsaroApi: LinkClient,
    val analytics: Analytics,
    val trackEventManager: LinkEventTracker
) : BaseViewModel() {

    /**
     * Kept in the ViewModel, so it outlives view recreation and stops a second refresh.
     */
    var initialized = false

    val tokenState = MutableLiveData<Event<Unit>>()

    fun callRefreshToken() {
        executeAction {
            newTokenProvider.awaitTokenRefresh()
            // Emitted only after awaitTokenRefresh returns; setting value requires the main thread, so
            // launch must resume there.
            tokenState.value = Event(Unit)
        }
    }
}
