package com.belsaro.ui.features.userprofile

import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.ui.features.common.BaseViewModel

internal class TrackEmploymentHistoryCoroutine(
    private val viewModel: UserProfileViewModel
) : () -> Unit {
    /**
     * Resets search, starts item loading, then tracks the screen only for users with linked
     * accounts, reporting minEmploymentMonths as employmentHistoryLength.
     */
    override fun invoke() {
        viewModel.searchUseCase.reset()
        BaseViewModel.launch(viewModel, LoadUserProfileItemsCoroutine(viewModel), 3)
        if (viewModel.hasLinkedAccounts) {
            val tracker = viewModel.screenEventManager
            val length = viewModel.minEmploymentMonths
            tracker.analytics.trackScreen(AnalyticsEventName.EH_USER_PROFILE, mapOf("employmentHistoryLength" to length))
        }
    }
}
