/*
 * Composable callable that feeds the new-password content from the view model: user-action data,
 * description, account id, a password-change callback and the collected passwordHolder state.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

internal class ScreenContent(
    private val scrollState: ScrollState,
    private val viewModel: NewPasswordViewModel,
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Until passwordHolder emits, false stands as its value.
        NewPasswordScreenContent(
            scrollState,
            viewModel.userActionData,
            viewModel.formattedDescription,
            viewModel.accountId,
            { viewModel.onPasswordChange(it) },
            viewModel.passwordHolder.collectAsState(initial = false).value,
            onBack,
        )
    }
}
