/*
 * Records REVOKE_ACCESS_CLICKED through the view model's analytics with no properties, then calls
 * hideForKeyboard(false) on the revoke-access sheet state, in that order.
 */
package com.belsaro.ui.features.connection.reconnect

import com.belsaro.analytics.events.AnalyticsEvent2

internal class RevokeAccessClickReference(
    val viewModel: LinkItemReconnectViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.REVOKE_ACCESS_CLICKED)
        viewModel.revokeAccessBottomSheetState.hideForKeyboard(false)
    }
}
