package com.belsaro.ui.features.connection.reconnect

import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.events.AnalyticsEvent2

class RevokeAccessClickReference(
    val viewModel: LinkItemReconnectViewModel,
) : Function0<Unit> {
    /**
     * The click is tracked before the sheet opens, so the event is recorded even if open throws.
     */
    override fun invoke() {
        AnalyticsTracker.track(viewModel.appState.analytics, AnalyticsEvent2.REVOKE_ACCESS_CLICKED)
        viewModel.revokeAccessSheet.open(false)
    }
}
