/*
 * Reads the SELECTION user action of the account held in AppState once, at construction. It also
 * keeps the id of the option the user picks in a state flow and submits that id. The screen writes
 * picks into selectedOptionMutable and watches filteredSelectedOption. It then calls
 * submitSelection, which sends the picked id as the request value through
 * AccountUseCase.runWithRetry inside executeAction.
 */
package com.belsaro.ui.features.connection.authentication.useraction.selection

import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.data.network.requests.UserActionRequest
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.SelectionUserActionData
import com.belsaro.data.network.responses.UserAction
import com.belsaro.data.network.responses.UserActionType
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.global.usecases.RequestAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the account's selection user action and the option picked for it.
 */
internal class SelectionViewModel(
    val connectionEventTracker: ConnectionEventTracker,
    val eventTracker: LinkEventTracker,
    progressInterruptionState: ProgressInterruptionState,
    val appState: AppState,
    val linkAccountUseCase: AccountUseCase,
) : BaseViewModel() {
    val progressInterruptionSheetState: ProgressInterruptionState = progressInterruptionState

    /**
     * Read once at construction, so later changes to connectionLiveData do not reach this view
     * model.
     */
    val account: AccountResponse? = appState.connectionLiveData.value

    /**
     * Construction throws if the account is null or has no SELECTION action; when several match,
     * the first is used.
     */
    val userAction: UserAction = checkNotNull(
        account?.userActions
            ?.firstOrNull { it?.type == UserActionType.SELECTION }
    ) { "Selection user action must be set" }

    /**
     * The cast throws if the SELECTION action's data is of another class.
     */
    val items: SelectionUserActionData = userAction.data as SelectionUserActionData

    /**
     * Holds the picked option's id, and null until a pick is made.
     */
    val selectedOptionMutable: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * A read-only view of the pick for the screen.
     */
    val selectedOptionFlow: StateFlow<String?> = selectedOptionMutable

    /** True once an option is picked. */
    val filteredSelectedOption: Flow<Boolean> = SelectionFilterFlow(selectedOptionMutable)

    fun trackScreen() {
        // The selection screen event carries no properties.
        eventTracker.analytics.trackScreenNoProps(AnalyticsEventName.SELECTION)
    }

    fun submitSelection() {
        executeAction {
            // The account id is checked at submit time, inside the action block, not at
            // construction.
            val accountId = checkNotNull(account?.accountId) { "Account ID is required user action submit" }
            // The value is null if the user submits before picking an option.
            val request = UserActionRequest(value = selectedOptionMutable.value)
            // The request goes under the id of the SELECTION action found at construction.
            linkAccountUseCase.runWithRetry(
                accountId,
                RequestAction(linkAccountUseCase, userAction.id, request)
            )
        }
    }
}
