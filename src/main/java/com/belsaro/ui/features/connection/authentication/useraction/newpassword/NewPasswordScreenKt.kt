/*
 * Lays out the new-password step and connects it to its view model. NewPasswordScreen starts two
 * effects. One, keyed on the view model, runs ReportPasswordErrorJob. The other, keyed on
 * userActionData, runs PasswordCredentialWaiter with a remembered TimedLoader, and Screen gets
 * that same instance as its loader. The screen also shows the progress-interruption sheet from the
 * view model's sheet state, and fills Screen with a close-icon top bar and ScreenContent, which
 * share one scroll state. NewPasswordScreenContent only renders the values it is passed and
 * forwards text changes and the continue click to its callbacks.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.belsaro.BelsaroDrawableIds
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.Divider
import com.belsaro.ui.components.Screen
import com.belsaro.ui.components.TimedLoader
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.bodyLarge
import com.belsaro.ui.theme.caption
import com.belsaro.ui.theme.titleSmall
import com.belsaro.ui.utils.gradientImageBackground
import com.belsaro.ui.utils.paddingBottomWhenKeyboardClosed
import com.belsaro.ui.utils.semanticsText
import com.belsaro.data.network.responses.NewPasswordUserActionData

/**
 * All text and the continue state come from the caller. Typed text leaves only through
 * onValueChange, and the password field itself is an Android view built by PasswordFieldFactory.
 */
@Composable
internal fun NewPasswordScreenContent(
    scrollState: ScrollState,
    userActionData: NewPasswordUserActionData,
    subtitle: String,
    password: String,
    onValueChange: Function1<String, Unit>,
    continueEnabled: Boolean,
    onContinueClick: Function0<Unit>,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // Weight 1 gives this scrolling column whatever height the footer (divider, subtitle,
        // button) leaves. Only the icon, texts and field scroll, while the button stays at the
        // bottom.
        Column(
            modifier = Modifier
                .weight(1.0f)
                .verticalScroll(
                    state = scrollState
                )
                .padding(
                    start = 24.dp,
                    end = 24.dp,
                    bottom = 12.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(BelsaroDrawableIds.passwordIcon),
                contentDescription = null,
                modifier = Modifier
                    .gradientImageBackground(50.dp, ThemeColors.iconBackground)
                    .padding(10.dp),
            )
            Text(
                text = userActionData.title,
                modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                color = ThemeColors.primaryText,
                style = titleSmall,
            )
            // Asterisks in the action data's subtitle are shown as middle dots, so "a*b" appears
            // as "a⋅b".
            Text(
                text = userActionData.subtitle.replace("*", "⋅"),
                color = ThemeColors.secondaryText,
                textAlign = TextAlign.Center,
                style = bodyLarge,
            )
            AndroidView(
                factory = remember(password, onValueChange) {
                    PasswordFieldFactory(
                        password = password,
                        onValueChange = onValueChange
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 28.dp,
                        bottom = 12.dp
                    ),
            )
            Text(
                text = userActionData.validationLabel,
                color = ThemeColors.secondaryText,
                style = caption,
            )
        }
        Divider()
        // This is the subtitle parameter, not the userActionData.subtitle shown above. It sits
        // below the divider and does not scroll.
        Text(
            text = subtitle,
            modifier = Modifier.padding(
                horizontal = 24.dp,
                vertical = 12.dp
            ),
            color = ThemeColors.secondaryText,
            textAlign = TextAlign.Center,
            style = caption,
        )
        Button(
            modifier = Modifier
                .semanticsText(
                    text = "continueButton"
                )
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    end = 24.dp,
                    bottom = 12.dp
                )
                .paddingBottomWhenKeyboardClosed(8.dp),
            text = stringResource(BelsaroStringIds.continueLabel),
            size = ButtonSize.Large,
            type = ButtonType.primary,
            primary = continueEnabled,
            onClick = onContinueClick,
        )
    }
}

@Composable
internal fun NewPasswordScreen(
    viewModel: NewPasswordViewModel,
    onReturnToSearch: Function0<Unit>,
    onContinueClick: Function0<Unit>,
) {
    // Keyed on the view model, so the job starts on first composition and is cancelled when the
    // screen leaves composition. It restarts only if a different view model is passed.
    LaunchedEffect(
        viewModel
    ) {
        ReportPasswordErrorJob(viewModel)()
    }
    // Remembered so recompositions reuse one loader. The waiter below and Screen's loader slot
    // both get this instance.
    val passwordValidationErrorWaiterContinuation = remember {
        TimedLoader()
    }
    // userActionData is a val fixed when the view model is built, so this effect restarts in
    // practice only with a different view model.
    LaunchedEffect(
        viewModel.userActionData
    ) {
        PasswordCredentialWaiter(
            viewModel,
            passwordValidationErrorWaiterContinuation
        )()
    }
    ProgressInterruptionBottomSheet(
        state = viewModel.sheetState,
        trackOriginScreen = TrackNewPasswordScreenAction(viewModel),
        onReturnToSearch = onReturnToSearch,
    )
    // Despite its name, this is a scroll state. The top bar and the content get the same instance,
    // so both see one scroll position.
    val scaffoldState = rememberScrollState()
    Screen(
        topBar = {
            NewPasswordCloseIconContent(scaffoldState)()
        },
        loader = passwordValidationErrorWaiterContinuation,
        content = {
            ScreenContent(
                scaffoldState,
                viewModel,
                onContinueClick
            )()
        },
    )
}
