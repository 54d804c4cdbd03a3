/*
 * Builds the new-password screen's state once, at construction, from AppState: the current
 * account, its NEW_PASSWORD user action and that action's data. It also holds a string state flow
 * for what the user types, seeded with the last submitted password. The Compose screen reads these
 * values, and SubmitPasswordLambda reads the flow and the account when the password is sent.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.NewPasswordUserActionData
import com.belsaro.data.network.responses.UserAction
import com.belsaro.data.network.responses.UserActionType
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.AccountUseCase
import kotlinx.coroutines.flow.MutableStateFlow

internal class NewPasswordViewModel(
    screenEventManager: ConnectionEventTracker,
    val trackEventManager: LinkEventTracker,
    progressInterruptionBottomSheetState: ProgressInterruptionState,
    appState: AppState,
    accountUseCase: AccountUseCase,
) : BaseViewModel() {
    val sheetState: ProgressInterruptionState = progressInterruptionBottomSheetState

    val appState: AppState = appState

    val screenEventManager: ConnectionEventTracker = screenEventManager

    val accountUseCase: AccountUseCase = accountUseCase

    /**
     * Snapshot of the connection value taken at construction, so later updates to
     * connectionLiveData are not seen here. If it is null, userAction below throws.
     */
    val account: AccountResponse? = appState.connectionLiveData.value

    /**
     * Throws IllegalStateException with this message when no NEW_PASSWORD action exists. If there
     * are several, the first in list order is used.
     */
    val userAction: UserAction = checkNotNull(
        account?.userActions
            ?.firstOrNull { it?.type == UserActionType.NEW_PASSWORD }
    ) { "Selection user action must be set" }

    /**
     * The password last submitted (SubmitPasswordLambda keeps it in newPassword); empty before.
     */
    val accountId: String = appState.newPassword ?: ""

    /**
     * Starts with the last submitted password, so a rejected submission comes back filled in. The
     * first time, it starts empty.
     */
    val passwordFlow: MutableStateFlow<String> = MutableStateFlow(accountId)

    val passwordHolder: NewPasswordFlow = NewPasswordFlow(
        passwordFlow
    )

    /**
     * The stored error message is kept only after a password was submitted; otherwise
     * withErrorMessage gets null. The cast throws if the action data is another type.
     */
    val userActionData: NewPasswordUserActionData = (userAction.data as NewPasswordUserActionData)
        .withErrorMessage(
            (userAction.data as NewPasswordUserActionData)
                .takeIf { appState.newPassword != null }
                ?.errorMessage
        )

    // "$item" in the template is replaced with the data partner's name
    val formattedDescription: String = appState.config.itemModel
        ?.passwordResetText
        ?.replace(
            oldValue = "\$item",
            newValue = appState.fieldsLiveData.value?.dataPartner!!.name
        ) ?: ""

    /**
     * Every text change lands here. StateFlow ignores a value equal to the current one, so
     * collectors see only real changes.
     */
    fun onPasswordChange(password: String) {
        passwordFlow.value = password
    }
}
