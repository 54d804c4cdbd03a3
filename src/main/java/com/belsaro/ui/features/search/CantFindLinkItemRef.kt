/*
 * Handles a tap on the can't-find-your-employer link. It logs an analytics event with the current
 * search term and the no-results behaviour, hides the keyboard, then starts the no-link-item flow
 * with the typed text.
 */
package com.belsaro.ui.features.search

import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.ui.utils.FragmentUtils

internal class CantFindLinkItemRef(private val receiver: SearchFragment) : Function0<Unit> {
    override fun invoke() {
        try {
            // A null or blank search term is sent as null, not as an empty string.
            receiver.analyticsTracker.analytics.trackEvent(
                AnalyticsEvent2.CANT_FIND_YOUR_EMPLOYER_CLICKED,
                hashMapOf(
                    "term" to (receiver.searchViewModel.searchTerm ?: "").ifBlank { null },
                    "noResultsFlow" to receiver.searchState.getFormInfo()?.behaviour
                )
            )
            receiver.view?.hideKeyboard()
            with(FragmentUtils) { receiver.handleNoLinkItemFlow(receiver.binding.searchInput.text) }
        } catch (e: Exception) {
            receiver.captureAndRethrow(e)
        }
    }
}
