package com.belsaro.ui.features.connection.reconnect

import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.data.network.requests.AccountReauthRequest
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils

internal suspend fun LinkItemReconnectViewModel.reconnectAccount() {
  // Tracked before the request, so the click is recorded even if the request fails.
  trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.RECONNECT_ACCOUNT_CLICKED)

  val sessionId = appState.sessionId
  // The session id is only sent when the link item allows it
  val request = AccountReauthRequest(if (PayDistributionUtils.isLinkItemEditable(appState, linkItem)) sessionId else null)

  // Any failure from the reauthenticate request goes to the calling coroutine.
  accountUseCase.submitForm(linkItemId, request)
}
