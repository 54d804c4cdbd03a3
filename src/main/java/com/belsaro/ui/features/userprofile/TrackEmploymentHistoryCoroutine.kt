/*
 * Resets the profile screen. It clears any search, starts the profile item load through the view
 * model's executeAction, and tracks the employment-history profile screen only when linked
 * accounts exist. That event sends minEmploymentMonths as the history length.
 */
package com.belsaro.ui.features.userprofile

import com.belsaro.analytics.events.AnalyticsEventName

internal class TrackEmploymentHistoryCoroutine(
    private val viewModel: UserProfileViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.searchUseCase.clearSearch()
        viewModel.executeAction(action = LoadUserProfileItemsCoroutine(viewModel))
        if (viewModel.hasLinkedAccounts) {
            val tracker = viewModel.screenEventManager
            val length = viewModel.minEmploymentMonths
            tracker.analytics.trackScreen(AnalyticsEventName.EH_USER_PROFILE, mapOf("employmentHistoryLength" to length))
        }
    }
}
