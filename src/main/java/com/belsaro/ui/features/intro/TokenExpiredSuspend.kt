/*
 * Handles an expired user token. It copies the token from linkConfig into linkState, logs the
 * expiry event, refreshes the token and then starts loadIntro again.
 */
package com.belsaro.ui.features.intro

import androidx.lifecycle.viewModelScope
import com.belsaro.analytics.events.AnalyticsActionName
import kotlinx.coroutines.launch

internal suspend fun IntroViewModel.onTokenExpired() {
    linkState.userToken = linkConfig.userToken
    analyticsHelper.linkTracker.trackEvent(
        event = AnalyticsActionName.USER_TOKEN_EXPIRED,
        properties = mapOf(
            "isLinkInit" to true
        )
    )
    linkClient.refreshToken()
    // loadIntro is launched, not awaited, so this returns as soon as refreshToken completes.
    viewModelScope.launch { loadIntro() }
}
