/*
 * Derives the reconnect screen's display state from shared AppState at construction: the icon
 * theme, the item id, the logo, a title and subtitle from the error mapping for the current code,
 * and the linked consent text. Several AppState values must already be set, because checkNotNull
 * and getValue throw when they are missing. trackReconnect reads the latest connection response
 * and reports its error fields along with the shown texts.
 */
package com.belsaro.ui.features.connection.reconnect

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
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
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.emphasized
import com.belsaro.ui.utils.isAuthFlowRequired
import com.belsaro.ui.utils.replacePartnerAndCompany
import com.belsaro.ui.utils.NavIconKt

internal class LinkItemReconnectViewModel(
  config: LinkSession,
  consentClickHandler: ConsentLinkBuilder,
  internal val appState: AppState,
  internal val revokeAccessBottomSheetState: RevokeAccessViewModel,
  internal val screenEventManager: ConnectionEventTracker,
  internal val trackEventManager: LinkEventTracker,
  internal val accountUseCase: AccountUseCase
) : BaseViewModel() {

  internal val theme = NavIconKt.navIconFor(isAuthFlowRequired(config))
  internal val linkItemId: String = checkNotNull(appState.errorLiveData.value)
  /**
   * linkItem is a getter rather than a stored field, so using it here during construction reads
   * fieldsLiveData directly and throws if that value is unset.
   */
  internal val linkLogo = LinkItemIcon(linkItem.logoUrl, linkItem.name)
  internal val titleText: String
  internal val subtitleText: String

  init {
    // getValue throws NoSuchElementException when the current code has no mapping; of the
    // mapping's fields, only the title is required to be non-null below.
    val mapping = appState.getErrorMapping().getValue(checkNotNull(appState.codeLiveData.value))
    titleText = replacePartnerAndCompany(checkNotNull(mapping.title), config.subtitle, linkItem)
    subtitleText = replacePartnerAndCompany(mapping.message, config.subtitle, linkItem)
  }

  internal val consentState = checkNotNull(config.itemModel).run {
    // Link spans use the link colour.
    consentClickHandler.buildLinkedText(reauthText, this, SpanStyle(color = ThemeColors.linkText, fontWeight = FontWeight.emphasized))
  }

  /**
   * Every field is read null-safely, so a missing response or sub-object sends nulls to the
   * tracker instead of failing.
   */
  fun trackReconnect() {
    val accountResponse = appState.connectionLiveData.value
    val errorCode = accountResponse?.connection?.errorCode
    val connectionStatus = accountResponse?.connection?.status?.string
    val distributionStatus = accountResponse?.distributionMapping?.status?.string
    val distributionErrorCode = accountResponse?.distributionMapping?.errorCode

    screenEventManager.trackAccountError(errorCode, connectionStatus, distributionStatus, distributionErrorCode
    , appState.codeLiveData.value, titleText, subtitleText
    )
  }

  /**
   * This is evaluated on every access, so callers always see the current fieldsLiveData value
   * rather than a snapshot.
   */
  internal val linkItem: ListResponse.DataPartner
    get() = checkNotNull(appState.fieldsLiveData.value?.dataPartner) {
      "Link item is required in `LinkItemErrorViewModel`"
    }
}
