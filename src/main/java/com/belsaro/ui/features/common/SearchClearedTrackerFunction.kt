/*
 * A callback that logs the SEARCH_CLEARED analytics event, with no properties, through the given
 * link event tracker.
 */
package com.belsaro.ui.features.common

import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.AnalyticsEvent2

internal class SearchClearedTrackerFunction(private val tracker: LinkEventTracker) : () -> Unit {

    override fun invoke() {
        tracker.analytics.trackEventNoProps(AnalyticsEvent2.SEARCH_CLEARED)
    }
}
