/*
 * Click action for finding more employers: it logs the analytics event, clears the current search,
 * then slides forward to the search screen with IS_ROOT set to true.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.core.os.bundleOf
import com.belsaro.BelsaroViewIds
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.ui.navigateSlideForward

internal class FindMoreEmployersAction(
    private val fragment: LinkItemLoginFragment
) : () -> Unit {

    override fun invoke() {
        val analytics = fragment.analytics
        analytics.analytics.trackEventNoProps(AnalyticsEvent2.FIND_MORE_EMPLOYERS_CLICKED)
        fragment.searchUseCase.clearSearch()
        fragment.navigateSlideForward(BelsaroViewIds.searchFragment, bundleOf("IS_ROOT" to true))
    }
}
