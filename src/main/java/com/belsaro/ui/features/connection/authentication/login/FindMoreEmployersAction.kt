package com.belsaro.ui.features.connection.authentication.login

import androidx.core.os.bundleOf
import com.belsaro.BelsaroViewIds
import com.belsaro.analytics.events.AnalyticsEvent
import com.belsaro.analytics.trackEventNoProps
import com.belsaro.ui.NavigationUtils

internal class FindMoreEmployersAction(
    private val fragment: LinkItemLoginFragment
) : () -> Unit {

    override fun invoke() {
        val analytics = fragment.analytics
        trackEventNoProps(
            analytics.eventType, AnalyticsEvent.FIND_MORE_EMPLOYERS_CLICKED
        )
        // Search is cleared before navigating, so the search screen does not open with the
        // previous query.
        fragment.searchUseCase.clearSearch()
        NavigationUtils.navigateSlideForward(
            fragment, BelsaroViewIds.searchFragment, bundleOf("IS_ROOT" to true)
        )
    }
}
