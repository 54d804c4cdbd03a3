/*
 * Moves from the connecting screen to the screen for the pending user action, always passing
 * from_connecting set to true in the arguments.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.core.os.bundleOf
import com.belsaro.BelsaroViewIds
import com.belsaro.data.network.responses.MfaUserActionData
import com.belsaro.data.network.responses.NewPasswordUserActionData
import com.belsaro.data.network.responses.UserActionType
import com.belsaro.ui.navigateSlideForward
import com.belsaro.ui.navigateWithSlide
import com.belsaro.ui.features.common.ChangeResult
import com.belsaro.ui.model.UserActionState

internal class NavigateOnUserAction(
    private val fragment: LinkItemConnectingFragment,
    private val change: ChangeResult
) : () -> Unit {

    override fun invoke() {
        // Throws ClassCastException unless the change's status is a UserActionState.
        val status = change.status as UserActionState
        val actionType = status.userAction.type
        // NEW_PASSWORD, MFA and SELECTION each map to one navigation action, and any other type
        // throws IllegalStateException.
        val targetId = when (actionType) {
            UserActionType.NEW_PASSWORD -> BelsaroViewIds.actionConnectingToNewPassword
            UserActionType.MFA -> BelsaroViewIds.actionConnectingToMfa
            UserActionType.SELECTION -> BelsaroViewIds.actionConnectingToSecurityQuestion
            else -> throw IllegalStateException("Unknown user action")
        }
        val data = status.userAction.data
        // True when the action data carries an error message, or for MFA when appState already
        // holds a code; other data types give false.
        val shouldNavigate = when (data) {
            is NewPasswordUserActionData -> data.errorMessage != null
            is MfaUserActionData -> data.errorMessage != null || fragment.appState.codeLiveData.value != null
            else -> false
        }
        val args = bundleOf("from_connecting" to true)
        // That case uses navigateWithSlide with 0 and false; otherwise navigateSlideForward is
        // used.
        if (shouldNavigate) {
            fragment.navigateWithSlide(targetId, args, 0, false)
        } else {
            fragment.navigateSlideForward(targetId, args)
        }
    }
}
