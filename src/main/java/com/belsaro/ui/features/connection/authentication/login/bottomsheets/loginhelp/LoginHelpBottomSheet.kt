/*
 * Shows the login help sheet: a titled BottomSheet with two medium tertiary buttons, one to
 * recover a username and one to reset a password. Each button gets an action object that holds the
 * shared LoginHelpState, and LoginHelpTracker(state) is passed as trackBottomSheet.
 */
package com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belsaro.R
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun LoginHelpBottomSheet(
    state: LoginHelpState,
    trackOriginScreen: () -> Unit
) {
    BottomSheet(
        state = state,
        title = stringResource(id = R.string.login_help_title),
        trackOriginScreen = trackOriginScreen,
        trackBottomSheet = LoginHelpTracker(state)
    ) {
        // The actions read state.urls only when clicked, not here, so urls must be assigned before
        // a button is pressed or the lateinit read throws.
        Button(
            text = stringResource(id = R.string.login_help_recover_username),
            size = ButtonSize.Medium,
            type = ButtonType.tertiary,
            enabled = true,
            onClick = LoginHelpRecoverUsernameAction(state)
        )
        // The 12dp top padding spaces the second button from the first.
        Button(
            text = stringResource(id = R.string.login_help_reset_password),
            modifier = Modifier.padding(top = 12.dp),
            size = ButtonSize.Medium,
            type = ButtonType.tertiary,
            enabled = true,
            onClick = LoginHelpResetPasswordAction(state)
        )
    }
}
