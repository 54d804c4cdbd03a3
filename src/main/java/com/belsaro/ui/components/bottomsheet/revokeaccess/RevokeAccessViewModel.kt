/*
 * Holds the data and actions behind the revoke-access sheet. Construction reads the data partner
 * name and consent settings from AppState and builds the linked consent text once.
 * confirmRevokeAccess records analytics, dispatches a UI event and syncs the account. It then asks
 * the controller to dismiss, waits for the dismissed state, and only then emits on events. The
 * composable collects that flow to call onAccessRevoked.
 */
package com.belsaro.ui.components.bottomsheet.revokeaccess

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.components.bottomsheet.DismissedStateMapper
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.emphasized
import com.belsaro.ui.utils.ConsentLinkBuilder
import com.belsaro.ui.utils.replaceItemAndCompany
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first

internal class RevokeAccessViewModel(
    appState: AppState,
    consentClickHandler: ConsentLinkBuilder,
    val screenEventManager: ConnectionEventTracker,
    val trackEventManager: LinkEventTracker,
    val accountUseCase: AccountUseCase
) : BottomSheetController() {
    /**
     * The one slot of extra buffer lets tryEmit succeed without suspending while a collector is
     * still busy.
     */
    private val revokeAccessEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events: SharedFlow<Unit> = revokeAccessEvents

    val dataPartnerName: String
    /**
     * The value is read once, on first access, and cached, so later changes to errorLiveData are
     * not seen. A non-null value that is not a String fails the cast with ClassCastException.
     */
    val account: String by lazy { checkNotNull(appState.errorLiveData.value as String?) { "Account must not be null" } }
    val consent: ConsentClickableTextConfig

    /**
     * Construction fails with IllegalStateException unless the data partner name and the consent
     * config are set; the error value (the account) is read, and must be set, on the first revoke.
     */
    init {
        // This value fills the company slot of replaceItemAndCompany, next to the partner name.
        val country = appState.config.subtitle
        val itemName = checkNotNull(appState.fieldsLiveData.value?.dataPartner?.name) {
            "Data partner name must not be null"
        }
        dataPartnerName = itemName

        // This check has no message, so a missing itemModel throws IllegalStateException with the
        // default text.
        val consent = checkNotNull(appState.config.itemModel)
        this.consent = consentClickHandler.buildLinkedText(
            consent.revokeText.replaceItemAndCompany(dataPartnerName, country),
            consent,
            // Link spans use the link colour.
            SpanStyle(color = ThemeColors.linkText, fontWeight = FontWeight.emphasized)
        )
    }

    fun trackBottomSheet() {
        screenEventManager.analytics.trackScreenNoProps(AnalyticsEventName.REVOKING_ACCESS)
    }

    suspend fun confirmRevokeAccess() {
        trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.REVOKE_ACCESS_CONFIRM_CLICKED)
        trackEventManager.uiEventsDispatcher.dispatchUiEvent("account status - disconnected")
        accountUseCase.syncAccount(account)
        // The sheet is dismissed before the event is emitted, so onAccessRevoked runs only after
        // the sheet has closed. If syncAccount throws, the sheet is never dismissed and nothing is
        // emitted.
        dismissNoSwipe()
        // Suspends until a state value matches DismissedStateMapper, which is the first such value
        // emitted by the controller.
        state.first(DismissedStateMapper)
        // The result of tryEmit is ignored. An emission that finds no buffer space or no
        // subscriber is simply dropped.
        revokeAccessEvents.tryEmit(Unit)
    }
}
