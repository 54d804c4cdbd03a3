/*
 * Each call first records a REVOKE_ACCESS_CLICKED event through the view model's analytics track
 * manager, and only then updates revokeAccessSheetState with false.
 */
package com.belsaro.ui.features.connection.connected

import com.belsaro.analytics.Analytics
import com.belsaro.analytics.events.AnalyticsEvent2

internal class RevokeAccessReference(
    private val viewModel: LinkItemAlreadySuccessViewModel,
) : () -> Unit {
    override fun invoke() {
        Analytics.trackEventNoProps(
            viewModel.analytics.trackEventManager,
            AnalyticsEvent2.REVOKE_ACCESS_CLICKED,
        )
        viewModel.revokeAccessSheetState.update(false)
    }
}
