package com.belsaro.ui.features.connection.connected

import com.belsaro.BelsaroStringIds
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessViewModel
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.search.SearchIssueViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.usecases.AccountUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The already-connected screen of an existing account: its details, the DDS update and the revoke
 * access sheet.
 */
internal class LinkItemAlreadySuccessViewModel(
    private val appState: AppState,
    val revokeAccessViewModel: RevokeAccessViewModel,
    val searchIssueViewModel: SearchIssueViewModel,
    private val analyticsTracker: LinkEventTracker,
    private val connectionEventTracker: ConnectionEventTracker,
    private val accountUseCase: AccountUseCase,
) : BaseViewModel() {
    /**
     * Throws IllegalStateException during construction if the fields have not been loaded yet.
     */
    private val account = checkNotNull(appState.fieldsLiveData.value)

    private val openConnectingMutable = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val openConnectingEvents: SharedFlow<Unit> = openConnectingMutable

    val revokeAccessSheetState: RevokeAccessViewModel = revokeAccessViewModel
    val ddsIssueSheetState: SearchIssueViewModel = searchIssueViewModel

    val linkItem = LinkItemIcon(account.dataPartner.logoUrl, account.dataPartner.name)
    val title: String = account.dataPartner.name

    /**
     * The employment history rows need both the enabled flow and the account's identity;
     * otherwise the default state with the success-flow settings is shown.
     */
    val state: ConnectedScreenBase = account.identity
        ?.takeIf { appState.getAccountInfo()?.enabled == true }
        ?.let { EmploymentHistory(it.hireDate.orEmpty(), it.terminationDate.orEmpty()) }
        ?: DefaultState(
            description = appState.getAccountStatus()?.subtitle?.let { Text(it) }
                ?: Resource(BelsaroStringIds.connectionSuccessSubtitle),
            showUploadButton = appState.getAccountStatus()?.docUploadEnabled ?: false,
            uploadButtonText = appState.getAccountStatus()?.docUploadButtonTitle ?: "Upload documents",
        )

    /** The DDS update is offered only while a bank is selected. */
    val showDdsUpdate: Boolean = PayDistributionUtils.hasSelectedBank(appState)

    fun trackScreenShown() {
        connectionEventTracker.analytics.trackScreenNoProps(AnalyticsEventName.ACCOUNT_STATUS)
    }

    fun trackRevokeAccessSheet() = trackScreenShown()

    fun trackDdsIssueSheet() = trackScreenShown()

    fun onRevokeAccessClick() {
        analyticsTracker.analytics.trackEventNoProps(AnalyticsEvent2.REVOKE_ACCESS_CLICKED)
        revokeAccessSheetState.hideForKeyboard(false)
    }

    fun revokeAccess() {
        executeAction { revokeAccessSheetState.confirmRevokeAccess() }
    }

    /**
     * A blocked item shows the DDS issue sheet instead. Otherwise the connecting screen opens and
     * the account's pay distribution is reloaded.
     */
    fun onDdsUpdateClick() {
        val blockReason = PayDistributionUtils.getItemBlockReason(appState, account.dataPartner)
        if (blockReason != null) {
            ddsIssueSheetState.showIssue(blockReason, false)
            return
        }
        executeAction {
            analyticsTracker.analytics.trackEventNoProps(AnalyticsEvent2.UPDATE_PAY_ALLOCATION_CLICKED)
            openConnectingMutable.tryEmit(Unit)
            accountUseCase.reloadAccount()
        }
    }
}
