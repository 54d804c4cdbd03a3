/*
 * Shows the MFA code entry screen and wires its controls to MfaViewModel. When a view model first
 * appears, onMfaOpened resolves its texts into the view model and reports the screen to analytics.
 * For SMS-type MFA, a listener runs while that branch is composed. Changes to the error text are
 * passed to the view model with a remembered TimedLoader. The content composable gets only plain
 * values and callbacks, and its code field is a platform EditText kept in step with the view
 * model's credential input.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context
import android.content.Intent
import android.widget.EditText
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.doAfterTextChanged
import com.belsaro.R
import com.belsaro.analytics.data.LoginFlowPage
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.Screen
import com.belsaro.ui.components.TimedLoader
import com.belsaro.ui.components.TopBar
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet
import com.belsaro.ui.theme.AppTypography
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.utils.gradientImageBackground
import com.belsaro.ui.utils.paddingBottomWhenKeyboardClosed
import com.belsaro.ui.utils.testId

/**
 * navigateToConnecting goes both to the SMS listener and to the continue action, so either path
 * can move on. onReturnToSearch answers the "no" choice of the progress-interruption sheet.
 */
@Composable
fun LinkItemMfaScreen(
    context: Context = LocalContext.current,
    viewModel: MfaViewModel,
    navigateToConnecting: () -> Unit,
    onReturnToSearch: () -> Unit
) {
    // Keyed on the view model, so text resolution and screen tracking run once per view model
    // rather than on every recomposition.
    LaunchedEffect(viewModel) {
        onMfaOpened(viewModel, context)
    }
    // The listener exists only while mfaType equals the SMS_CODE id. If the type changes, the
    // effect leaves composition and onDispose stops the listener.
    if (viewModel.state.mfaType == MfaType.SMS_CODE.id) {
        // Coroutines launched in this scope are cancelled when this branch leaves composition.
        val coroutineScope = rememberCoroutineScope()
        DisposableEffect(viewModel) {
            viewModel.startSmsCodeListener(context, coroutineScope, navigateToConnecting)
            onDispose { viewModel.stopSmsCodeListener(context) }
        }
    }

    // Remembered so one loader survives recompositions; handleError drives it and Screen shows it.
    val timedLoader = remember { TimedLoader() }
    // Runs again on every change of errorText, including a change to null, so handleError sees
    // each new error state.
    LaunchedEffect(viewModel.state.errorText) {
        viewModel.handleError(context, timedLoader)
    }
    ProgressInterruptionBottomSheet(
        bottomSheetState = viewModel.progressInterruptionBottomSheetState,
        onYesPressed = { viewModel.onCancel(context) },
        onNoPressed = onReturnToSearch
    )
    val scrollState = rememberScrollState()
    // credentialInput.value must hold a String here, since the cast throws for any other type.
    Screen(
        header = {
            TopBar(scrollState = scrollState)
        },
        timedLoaderState = timedLoader,
        content = {
            LinkItemMfaScreenContent(
                scrollState = scrollState,
                screenState = viewModel.screenState,
                code = viewModel.credentialInput.value as String,
                onCodeChange = viewModel::onMfaCodeChanged,
                showNewCode = viewModel.showNewCodeButton,
                onNewCode = viewModel::onNewCode,
                onOpenEmail = { viewModel.onOpenEmail(context) },
                continueEnabled = viewModel.state.continueEnabled,
                onContinue = { viewModel.onContinue(navigateToConnecting) }
            )
        }
    )
}

/**
 * Stateless: the upper column scrolls with the image, title, description, optional input and
 * optional buttons, while the continue button stays below it.
 */
@Composable
fun LinkItemMfaScreenContent(
    scrollState: ScrollState,
    screenState: ScreenState,
    code: String,
    onCodeChange: (String) -> Unit,
    showNewCode: Boolean,
    onNewCode: () -> Unit,
    onOpenEmail: () -> Unit,
    continueEnabled: Boolean,
    onContinue: () -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
        // weight(1f) gives the scrolling part all remaining height, which keeps the continue
        // button at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(bottom = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so accessibility services treat the image as decorative.
            Image(
                painter = painterResource(screenState.imageRes),
                contentDescription = null,
                modifier = Modifier
                    .gradientImageBackground(50.dp, ThemeColors.imageBackground)
                    .padding(10.dp)
            )
            Text(
                text = stringResource(R.string.mfa_title),
                modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                color = ThemeColors.textPrimary,
                style = AppTypography.title
            )
            Text(
                text = screenState.description.asString(),
                color = ThemeColors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTypography.body
            )
            // The code field is shown only when the screen state has an input hint.
            if (screenState.inputHint != null) {
                // The factory is only recreated when the change callback changes
                val inputFactory = remember(onCodeChange) {
                    { viewContext: Context ->
                        EditText(viewContext).apply {
                            // A null editable is reported as "", so callers always get a String.
                            doAfterTextChanged { onCodeChange(it?.toString().orEmpty()) }
                        }
                    }
                }
                // update runs on recomposition. setText would fire the after-text-changed listener
                // and reset the cursor, so the comparison prevents echoing the same code back on
                // every pass.
                AndroidView(
                    factory = inputFactory,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 28.dp, bottom = 16.dp),
                    update = { editText ->
                        if (editText.text.toString() != code) {
                            editText.setText(code)
                        }
                        editText.hint = screenState.inputHint
                    }
                )
            }
            // Shown only when the view model allows requesting a new code.
            if (showNewCode) {
                Button(
                    modifier = Modifier.testId("requestNewCodeButton"),
                    text = stringResource(R.string.mfa_request_new_code),
                    type = ButtonType.Secondary,
                    size = ButtonSize.Small,
                    wrapContent = true,
                    onClick = onNewCode
                )
            }
            // Needs both an email-type screen and a device app that handles the email category.
            if (screenState.isEmail) {
                if (isEmailAppInstalled()) {
                    Button(
                        modifier = Modifier.testId("openEmailAppButton"),
                        text = stringResource(R.string.mfa_open_email_app),
                        type = ButtonType.Secondary,
                        size = ButtonSize.Small,
                        wrapContent = true,
                        onClick = onOpenEmail
                    )
                }
            }
        }
        // Kept outside the scrolling column so it stays visible; enabled follows the view model's
        // continueEnabled.
        Button(
            modifier = Modifier
                .testId("continueButton")
                .fillMaxWidth()
                .padding(bottom = 12.dp)
                .paddingBottomWhenKeyboardClosed(8.dp),
            text = stringResource(R.string.mfa_continue),
            type = ButtonType.Primary,
            size = ButtonSize.Large,
            enabled = continueEnabled,
            onClick = onContinue
        )
    }
}

/**
 * Returns true when at least one activity resolves an ACTION_MAIN intent in the email app
 * category. It is composable only so it can read LocalContext.
 */
@Composable
private fun isEmailAppInstalled(): Boolean {
    val context = LocalContext.current
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_APP_EMAIL)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return intent.resolveActivity(context.packageManager) != null
}

/**
 * Resolves the MFA texts into the view model and tracks that the MFA screen was opened.
 */
fun onMfaOpened(viewModel: MfaViewModel, context: Context) {
    // The message is always resolved, while hint and error text are optional and stay null when
    // absent.
    val message = viewModel.state.message.resolve(context)
    val label = viewModel.state.hint?.resolve(context)
    val errorMessage = viewModel.state.errorText?.resolve(context)
    viewModel.resolvedMessage = message
    // The resolved hint is stored as lastCredential, which SubmitMfaContinuation later sends as
    // mfaLabel.
    viewModel.lastCredential = label
    val screenEventManager = viewModel.screenEventManager
    val mfaType = viewModel.state.mfaType
    val loginFlowPage = viewModel.mfaData.context
    // The error code is read every time but sent only when a resolved error message exists, so
    // both fields are null together.
    val errorCode: String = viewModel.errorState.errorCode.value
    screenEventManager.analytics.trackScreen(
        AnalyticsEventName.MFA,
        mapOf(
            "mfaLabel" to label,
            "mfaMessage" to message,
            "mfaType" to mfaType,
            "context" to loginFlowPage,
            "errorCode" to if (errorMessage != null) errorCode else null,
            "errorMessage" to errorMessage
        )
    )
    // The when must cover every LoginFlowPage value, so a new value without a branch stops this
    // from compiling.
    screenEventManager.dispatcher.dispatchUiEvent(
        "mfa - opened",
        mapOf(
            "type" to when (loginFlowPage) {
                LoginFlowPage.DDS -> "DDS"
                LoginFlowPage.LOGIN -> "Login"
                LoginFlowPage.LOGIN_HELP -> "Login help"
            },
            "mfaType" to mfaType
        )
    )
}
