/*
 * Action that sends the search-cleared analytics event, with no properties, through the tracker's
 * analytics.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.AnalyticsEvent2

internal class TrackSearchClearedReference(private val receiver: LinkEventTracker) : () -> Unit {

    override fun invoke() {
        receiver.analytics.trackEventNoProps(AnalyticsEvent2.SEARCH_CLEARED)
    }

}
