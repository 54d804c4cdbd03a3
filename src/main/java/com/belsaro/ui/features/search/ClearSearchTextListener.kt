/*
 * Clears the search input and hides the keyboard, but only when the event's consume() returns
 * non-null.
 */
package com.belsaro.ui.features.search

import com.belsaro.ui.utils.Event

internal class ClearSearchTextListener(private val host: SearchViewController) :
    Function1<Event<Unit>, Unit> {
    override fun invoke(eventWrapper: Event<Unit>) {
        eventWrapper.consume() ?: return

        host.binding.searchInput.text = ""
        host.hideKeyboard()
    }
}
