/*
 * On gaining focus, logs an analytics event, switches the search state to SEARCH mode and then
 * refreshes the back button.
 */
package com.belsaro.ui.features.search

import com.belsaro.analytics.events.AnalyticsEvent2

internal class InputFocusChangeHandler(
    private val controller: SearchViewController,
) : (Boolean) -> Unit {

    override fun invoke(isFocused: Boolean) {
        // Losing focus is ignored.
        if (isFocused) {
            controller.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.SEARCH_FOCUS)
            controller.searchState.setMode(SearchMode.SEARCH)
            controller.updateBackButton()
        }
    }
}
