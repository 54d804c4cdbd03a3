/*
 * A callback that records the REDIRECTED_ITEM screen view without properties, through the redirect
 * state's screen event manager.
 */
package com.belsaro.ui.features.common

import com.belsaro.analytics.events.AnalyticsEventName

internal class TrackBottomSheetFunction(private val state: LinkItemRedirectState) : () -> Unit {

    override fun invoke() {
        state.screenEventManager.analytics.trackScreenNoProps(AnalyticsEventName.REDIRECTED_ITEM)
    }
}
