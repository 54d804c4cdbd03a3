/*
 * Builds the content of the link item error screen from shared AppState values. At construction it
 * finds the failing account and looks up the error code in the error mapping. It then turns both
 * into a LinkItemErrorScreenState, which is held as a fixed val, so later AppState changes do not
 * rebuild it. The public actions hand their suspend work to executeAction, and getLinkItem
 * supplies the data partner to both the builder and the screen.
 */
package com.belsaro.ui.features.connection.error

import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.LinkSession
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.common.sentry.ExceptionHandler
import com.belsaro.common.sentry.SentryReporter
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.DistributionStatus
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessViewModel
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.search.SearchIssueViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.utils.NavIconKt
import com.belsaro.ui.utils.formatErrorMessage
import com.belsaro.ui.utils.isAuthFlowRequired

/**
 * revokeAccessBottomSheetState, accountUseCase and trackEventManager must stay visible, because
 * the suspend extension functions in this package read them.
 */
internal class LinkItemErrorViewModel(
    config: LinkSession,
    val appState: AppState,
    val revokeAccessBottomSheetState: RevokeAccessViewModel,
    val ddsIssueBottomSheetState: SearchIssueViewModel,
    private val exceptionHandler: ExceptionHandler,
    val accountUseCase: AccountUseCase,
    val trackEventManager: LinkEventTracker,
) : BaseViewModel() {
    /**
     * config is read only here, once, to pick the navigation icon.
     */
    val navAction = NavIconKt.navIconFor(isAuthFlowRequired(config))
    /**
     * This is evaluated once at creation. fieldsLiveData must already hold a data partner, or
     * construction throws through getLinkItem.
     */
    val state = getErrorScreenState(appState)

    private fun getErrorScreenState(appState: AppState): LinkItemErrorScreenState {
        // errorLiveData holds the failing account id. The current connection wins when its
        // accountId matches; otherwise the id is searched for in the account list, and the result
        // is null if nothing matches or the list is null.
        val account = run {
            val accountId = appState.errorLiveData.value
            val connection = appState.connectionLiveData.value
            if (connection != null && connection.accountId == accountId) connection else {
                appState.accountLiveData.value
                    ?.find { account -> account.accountId == accountId }
            }
        }
        // With no code present, errorPair is null and the builder falls back to the default title
        // and message.
        val errorCode = appState.codeLiveData.value
        // getValue throws NoSuchElementException when the code has no entry in the error mapping.
        val errorPair = errorCode?.let { it to appState.getErrorMapping().getValue(it) }
        return buildErrorScreenState(
            errorPair = errorPair,
            linkItem = getLinkItem(),
            account = account
        )
    }

    fun onRevokeAccessConfirmClick() = executeAction { showRevokeAccessSheetCoroutine() }

    fun resolveAccount(accountId: String) = executeAction { resolveAccountCoroutine(accountId) }

    fun trackUpdatePayAllocation() = executeAction { trackUpdatePayAllocationCoroutine() }

    /**
     * Throws NullPointerException when fieldsLiveData is empty, and IllegalStateException when it
     * has no dataPartner.
     */
    fun getLinkItem() = appState.fieldsLiveData.value!!
        .dataPartner
        ?: error("Link item is required in `LinkItemErrorViewModel`")

    /**
     * Example: a connection errorCode is set, endsFlow is false, the flow is not login_help and
     * wasConnected is true. That gives a primary NavigateToLoginEvent button and a text
     * RevokeAccess button.
     */
    fun buildErrorScreenState(
        errorPair: Pair<String, ErrorMapping>?,
        linkItem: ListResponse.DataPartner,
        account: AccountResponse?,
    ): LinkItemErrorScreenState {

        val errorMapping = errorPair?.second
        val errorTitle = errorMapping?.title

        val accountId = account?.accountId
        val errorCode = account?.connection?.errorCode
        // A distribution code counts only while the distribution status is ERROR.
        val distributionErrorCode =
            if (account?.distributionMapping?.status == DistributionStatus.ERROR) {
                account.distributionMapping.errorCode
            } else {
                null
            }

        // A missing mapping counts as not ending the flow.
        val endsFlow = errorMapping?.endsFlow ?: false
        val authFlow = account?.flow == "login_help"

        val firstButton: LinkItemErrorButtonState?
        var secondButton: LinkItemErrorButtonState?

        // A connection error comes first; a pay distribution error is only shown when the account is known.
        when {
            // endsFlow is checked before authFlow, so an ending mapping gives the Exit button even
            // for login_help accounts.
            errorCode != null -> {
                firstButton = when {
                    endsFlow -> LinkItemErrorButtonState(
                        type = ButtonType.primary,
                        titleResId = BelsaroStringIds.exitLabel,
                        action = ExitFlowEvent
                    )

                    authFlow -> LinkItemErrorButtonState(
                        type = ButtonType.primary,
                        titleResId = BelsaroStringIds.connectionErrorActionLabel,
                        action = EndFlowEvent
                    )

                    else -> LinkItemErrorButtonState(
                        type = ButtonType.primary,
                        titleResId = BelsaroStringIds.connectionErrorActionLabel,
                        action = NavigateToLoginEvent.INSTANCE
                    )
                }
                // When the flow ends, Exit is the only button. Otherwise a previously connected
                // account gets Revoke access, and any other account, including a null one, gets a
                // root button carrying its id.
                secondButton = if (endsFlow) null else {
                    if (account?.wasConnected == true) {
                        LinkItemErrorButtonState(
                            type = ButtonType.text,
                            titleResId = BelsaroStringIds.revokeAccessLabel,
                            action = RevokeAccess(getLinkItem().id, account.accountId)
                        )
                    } else {
                        LinkItemErrorButtonState(
                            type = ButtonType.ghost,
                            titleResId = BelsaroStringIds.navigateToRootLabel,
                            action = NavigateToRoot(accountId)
                        )
                    }
                }
            }

            // With no connection error, either a missing account or no distribution error leaves
            // one exit button that goes to root with no account id.
            accountId == null || distributionErrorCode == null -> {
                firstButton = LinkItemErrorButtonState(
                    type = ButtonType.primary,
                    titleResId = BelsaroStringIds.exitLabel,
                    action = NavigateToRoot(null)
                )
                secondButton = null
            }

            else -> {
                // Example: status ERROR with endsFlow true gives a text RevokeAccess first and a
                // primary Exit second. With endsFlow false and a selected bank, it gives Update
                // pay allocation, then Revoke access.
                firstButton = when {
                    endsFlow -> LinkItemErrorButtonState(
                        type = ButtonType.text,
                        titleResId = BelsaroStringIds.revokeAccessLabel,
                        action = RevokeAccess(linkItem.id, accountId)
                    )
                    PayDistributionUtils.hasSelectedBank(appState) -> LinkItemErrorButtonState(
                        type = ButtonType.primary,
                        titleResId = BelsaroStringIds.updatePayAllocationLabel,
                        action = UpdatePayAllocation(linkItem.id, accountId)
                    )
                    else -> {
                        (exceptionHandler as SentryReporter).captureMessage(
                            "A client has initialised a Link session without PD config " +
                                    "with a user who is linked to an Account with a PD " +
                                    "operation in progress."
                        )
                        // Without a selected bank, the first button stays null, but the second
                        // button is still built.
                        null
                    }
                }
                secondButton = if (endsFlow) {
                    LinkItemErrorButtonState(
                        type = ButtonType.primary,
                        titleResId = BelsaroStringIds.exitLabel,
                        action = ExitFlowEvent
                    )
                } else {
                    LinkItemErrorButtonState(
                        type = ButtonType.text,
                        titleResId = BelsaroStringIds.revokeAccessLabel,
                        action = RevokeAccess(linkItem.id, accountId)
                    )
                }
            }
        }

        // Only the exact title "Connection pending" selects the pending icon. A null title falls
        // back to the default title resource with no arguments.
        return LinkItemErrorScreenState(
            iconResId = if (errorTitle == "Connection pending") {
                DrawableResources.connectionPendingIcon
            } else {
                DrawableResources.errorIcon
            },
            title = errorTitle?.let { Text(it) }
                ?: Resource(BelsaroStringIds.defaultErrorTitle, emptyList()),
            message = if (errorMapping != null) {
                // Mapped messages are formatted with the session's company name and link item.
                Text(
                    formatErrorMessage(
                        error = errorMapping,
                        companyName = appState.config.subtitle,
                        partner = linkItem
                    )
                )
            } else {
                // The default message resource gets the link item name as its only argument.
                Resource(BelsaroStringIds.defaultErrorMessage, listOf(linkItem.name))
            },
            firstButton = firstButton,
            secondButton = secondButton,
        )
    }
}
