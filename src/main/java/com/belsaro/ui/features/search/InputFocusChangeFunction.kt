/*
 * Reacts to focus changes on the search input: gaining focus logs a focus event and moves the
 * screen to the focused state, while losing focus does nothing.
 */
package com.belsaro.ui.features.search

import com.belsaro.analytics.events.AnalyticsEvent2

internal class InputFocusChangeFunction(
    private val receiver: SearchScreen
) : Function1<Boolean, Unit> {
    override fun invoke(hasFocus: Boolean) {
        if (hasFocus) {
            receiver.analytics.analytics.trackEventNoProps(AnalyticsEvent2.SEARCH_FOCUS)
            receiver.setState(SearchFocusState.FOCUSED)
        }
    }
}
