package com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belsaro.R
import com.belsaro.ui.components.AppButton
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
fun LoginHelpBottomSheet(
    state: LoginHelpState,
    trackOriginScreen: () -> Unit
) {
    BottomSheet(
        controller = state,
        title = stringResource(id = R.string.login_help_title),
        logo = R.drawable.ic_login_help,
        trackOriginScreen = trackOriginScreen,
        onDisposed = LoginHelpTracker(state)
    ) {
        // Both buttons are always enabled. Their actions read state.urls, so it must be set before
        // either button can be clicked.
        AppButton(
            label = stringResource(id = R.string.login_help_recover_username),
            buttonSize = ButtonSize.Medium,
            type = ButtonType.tertiary,
            enabled = true,
            onClick = LoginHelpRecoverUsernameAction(state)
        )
        // The 12dp top padding separates this button from the one above.
        AppButton(
            label = stringResource(id = R.string.login_help_reset_password),
            modifier = Modifier.padding(top = 12.dp),
            buttonSize = ButtonSize.Medium,
            type = ButtonType.tertiary,
            enabled = true,
            onClick = LoginHelpResetPasswordAction(state)
        )
    }
}
