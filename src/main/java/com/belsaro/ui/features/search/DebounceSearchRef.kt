package com.belsaro.ui.features.search

/**
 * Passes each search string to launchSearch, which does the debouncing.
 */
internal class DebounceSearchRef(private val receiver: SearchFragment) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        receiver.launchSearch(p0)
    }
}
