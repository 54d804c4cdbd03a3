package com.belsaro.ui.features.search

import com.belsaro.analytics.events.AnalyticsEvent
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.common.extensions.nullIfBlank
import com.belsaro.ui.utils.handleNoLinkItemFlow

/**
 * Handles a tap on the "can't find your employer" option.
 */
class CantFindLinkItemRef(private val receiver: SearchFragment) : Function0<Unit> {
    override fun invoke() {
        // Any exception from tracking, hiding the keyboard or the follow-up flow goes to
        // handleError instead of escaping.
        try {
            receiver.analyticsTracker.value.analytics.trackEvent(
                AnalyticsEvent.CANT_FIND_YOUR_EMPLOYER_CLICKED,
                hashMapOf(
                    "term" to (receiver.searchViewModel.value.searchTerm ?: "").nullIfBlank(),
                    "noResultsFlow" to receiver.searchState.value.formInfo?.behaviour
                )
            )
            // The view may be null, in which case hiding the keyboard is skipped.
            receiver.view?.hideKeyboard()
            handleNoLinkItemFlow(receiver, receiver.binding.searchInput.text)
        } catch (e: Exception) {
            receiver.handleError(e)
        }
    }
}
