package com.belsaro.ui.features.connection.error

import com.belsaro.analytics.events.AnalyticsEvent
import com.belsaro.analytics.trackEvent

suspend fun LinkItemErrorViewModel.trackUpdatePayAllocationCoroutine() {
    // Tracked before the reload, so the click is recorded even if reloading fails.
    trackEventManager.analytics.trackEvent(AnalyticsEvent.UPDATE_PAY_ALLOCATION_CLICKED)
    accountUseCase.reloadAccount()
}
