package com.belsaro.ui.features.connection.reconnect

import com.belsaro.LinkSession
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessViewModel
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.utils.ConsentLinkBuilder
import com.belsaro.ui.utils.DispatcherProvider
import com.belsaro.ui.utils.isAuthFlowRequired
import com.belsaro.ui.utils.replacePartnerAndCompany
import com.belsaro.ui.utils.NavIcon

class LinkItemReconnectViewModel(
  config: LinkSession,
  consentClickHandler: ConsentLinkBuilder,
  internal val appState: AppState,
  internal val revokeAccessBottomSheetState: RevokeAccessViewModel,
  internal val screenEventManager: ConnectionEventTracker,
  internal val trackEventManager: LinkEventTracker,
  internal val accountUseCase: AccountUseCase
) : BaseViewModel() {

  internal val theme = NavIcon.navIconFor(config.isAuthFlowRequired)
  /**
   * Construction throws if no error id is set. Properties below initialise in declaration order.
   */
  internal val linkItemId: String = checkNotNull(appState.errorLiveData.value)
  /**
   * Uses the linkItem getter, which has no backing field, so it works before its declaration.
   */
  internal val linkLogo = LinkItemIcon(linkItem.logoUrl, linkItem.name)
  internal val titleText: String
  internal val subtitleText: String

  init {
    // The current code must map to an entry. A missing code or null errorScreenTitle makes
    // construction fail.
    val mapping = appState.mappingLiveData.getValue(checkNotNull(appState.codeLiveData.value))
    titleText = checkNotNull(mapping.errorScreenTitle).replacePartnerAndCompany(config.subtitle, linkItem)
    subtitleText = mapping.message.replacePartnerAndCompany(config.subtitle, linkItem)
  }

  internal val consentState = checkNotNull(config.itemModel).run {
    consentClickHandler.buildLinkedText(reauthText, this, DispatcherProvider.get())
  }

  /**
   * Every field may be null when there is no connection response. Nulls are passed on to the
   * tracker.
   */
  fun trackReconnect() {
    val accountResponse = appState.connectionLiveData.value
    val errorCode = accountResponse?.connection?.errorCode
    val connectionStatus = accountResponse?.connection?.status?.string
    val distributionStatus = accountResponse?.distributionMapping?.status?.string
    val distributionErrorCode = accountResponse?.distributionMapping?.errorCode

    screenEventManager.trackAccountError(errorCode, connectionStatus, distributionStatus, distributionErrorCode
    , appState.selectedCode, titleText, subtitleText
    )
  }

  /**
   * Read anew on each access, not cached. Throws if either the live data value or its link item is
   * null.
   */
  internal val linkItem: ListResponse.LinkItem
    get() = checkNotNull(appState.linkItemLiveData.value!!.linkItem) {
      "Link item is required in `LinkItemErrorViewModel`"
    }
}
