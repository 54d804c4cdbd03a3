package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.Screen
import com.belsaro.ui.utils.BackHandler
import com.belsaro.ui.utils.NavIcon

@Composable
@Suppress("ktlint")
internal fun LinkItemMfaScreen(
    context: Context = LocalContext.current,
    viewModel: MfaViewModel,
    onNext: () -> Unit,
    onBack: () -> Unit,
) {
    // Tracked once per view model, when the screen first composes.
    LaunchedEffect(viewModel, block = SmsReceiverStarter(viewModel, context))

    // SMS codes are read while the screen shows an SMS-code MFA; the effect's dispose stops the
    // listener, and a received code is submitted before onNext.
    if (viewModel.state.mfaType == MfaMethod.SMS_CODE.id) {
        val coroutineScope = rememberCoroutineScope()
        DisposableEffect(viewModel, effect = SmsReceiverEffect(viewModel, context, coroutineScope, onNext))
    }

    // Scroll position survives recomposition.
    val scrollState = rememberScrollState()

    Screen(
        topBar = { NavigationBar(action = NavIcon.CLOSE) },
    ) {
        // The bar's close icon presses back, which runs onBack.
        BackHandler(onBack)
        LinkItemMfaScreenContent(
            scrollState = scrollState,
            state = viewModel.state,
            text = viewModel.credentialFlow.collectAsState().value,
            onTextChange = MfaCredentialSetter(viewModel),
            showNewCode = viewModel.isSubmitEnabled.collectAsState().value,
            onPrimary = RefreshMfaAction(viewModel, onNext),
            onSecondary = OpenEmailAppAction(viewModel, context),
            continueEnabled = viewModel.credentialWatcher.collectAsState(false).value,
            onResend = ResendMfaAction(viewModel, onNext),
        )
    }
}
