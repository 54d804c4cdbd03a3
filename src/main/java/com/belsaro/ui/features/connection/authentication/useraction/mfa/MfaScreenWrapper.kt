package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext

@Composable
@Suppress("ktlint")
internal fun LinkItemMfaScreen(
    context: Context = LocalContext.current,
    viewModel: MfaViewModel,
    onNext: () -> Unit,
    onBack: () -> Unit,
) {
    // Scroll position survives recomposition.
    val scrollState = rememberScrollState()

    Screen(
        onBack = onBack,
    ) {
        LinkItemMfaScreenContent(
            scrollState = scrollState,
            state = viewModel.state,
            text = viewModel.credentialFlow.collectAsState().value,
            onTextChange = MfaCredentialSetter(viewModel),
            enabled = viewModel.isSubmitEnabled.collectAsState().value,
            onPrimary = RefreshMfaAction(viewModel, onNext),
            onSecondary = OpenEmailAppAction(viewModel, context),
            loading = viewModel.credentialWatcher.collectAsState(false).value,
            onResend = ResendMfaAction(viewModel, onNext),
        )
    }
}
