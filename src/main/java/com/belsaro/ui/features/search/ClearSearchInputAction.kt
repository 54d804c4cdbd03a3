/*
 * Clears the search input and hides the keyboard only when the event's consume() returns non-null.
 */
package com.belsaro.ui.features.search

import com.belsaro.ui.utils.Event

internal class ClearSearchInputAction(
    private val screen: SearchScreen,
) : (Event<*>) -> Unit {

    override fun invoke(event: Event<*>) {
        if (event.consume() != null) {
            screen.binding.searchInput.text = ""
            screen.hideKeyboard()
        }
    }
}
