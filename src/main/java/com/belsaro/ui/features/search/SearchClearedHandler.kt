package com.belsaro.ui.features.search

import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.analytics.trackEventNoProps

internal class SearchClearedHandler(
    private val presenter: SearchScreen
) : Function1<Boolean, Unit> {
    /**
     * The clear is always tracked. The keyboard is hidden only when the field no longer has focus.
     */
    override fun invoke(isFocused: Boolean) {
        presenter.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.SEARCH_CLEARED)
        if (!isFocused) {
            presenter.hideKeyboard()
        }
    }
}
