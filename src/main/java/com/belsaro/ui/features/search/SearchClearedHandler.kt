/*
 * When the search field is cleared, logs the clear event and also hides the keyboard if the field
 * no longer has focus.
 */
package com.belsaro.ui.features.search

import com.belsaro.analytics.events.AnalyticsEvent2

internal class SearchClearedHandler(
    private val presenter: SearchScreen
) : Function1<Boolean, Unit> {
    override fun invoke(isFocused: Boolean) {
        presenter.analytics.analytics.trackEventNoProps(AnalyticsEvent2.SEARCH_CLEARED)
        if (!isFocused) {
            presenter.hideKeyboard()
        }
    }
}
