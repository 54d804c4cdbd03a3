/*
 * Records the update pay allocation click without properties first, then reloads the account
 * through the use case.
 */
package com.belsaro.ui.features.connection.error

import com.belsaro.analytics.events.AnalyticsEvent2

internal suspend fun LinkItemErrorViewModel.trackUpdatePayAllocationCoroutine() {
    trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.UPDATE_PAY_ALLOCATION_CLICKED)
    accountUseCase.reloadAccount()
}
