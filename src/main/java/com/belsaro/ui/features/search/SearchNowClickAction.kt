/*
 * On click, focuses the search input and then logs the search-now analytics event.
 */
package com.belsaro.ui.features.search

import com.belsaro.analytics.events.AnalyticsEvent2

internal class SearchNowClickAction(
    private val fragment: SearchFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.binding.searchInput.focusInput()
        fragment.analyticsTracker.analytics.trackEventNoProps(AnalyticsEvent2.SEARCH_NOW_CLICKED)
    }
}
