/*
 * Handles a closed-link event for the activity: it tracks the event, dispatches a UI event, runs
 * the link's onClose callback if one is set, then finishes the activity.
 */
package com.belsaro

import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.ui.utils.Event

internal class LinkClosedHandler(private val activity: BelsaroComposeActivity) : Function1<Event<*>, Unit> {
    override fun invoke(event: Event<*>) {
        // A null result from consume skips every step.
        event.consume()?.let {
            with(activity.analyticsLazy.value) {
                analytics.trackEvent(
                    event = AnalyticsEvent2.LINK_CLOSED,
                    props = mapOf("button" to null)
                )
                uiEventsDispatcher.dispatchUiEvent(eventName = "link closed")
            }
            activity.linkLazy.value.onClose?.invoke()
            activity.finish()
        }
    }
}
