/*
 * Function object that clears the item id held by event analytics, then records a search-opened
 * event through session analytics.
 */
package com.belsaro.ui.features.search

internal class SearchFragmentTrackScreenRef(private val receiver: SearchFragment) : () -> Unit {
    override fun invoke() {
        val analytics = receiver.eventAnalytics
        analytics.clearItemId()
        receiver.sessionAnalytics.trackSearchOpened()
    }
}
