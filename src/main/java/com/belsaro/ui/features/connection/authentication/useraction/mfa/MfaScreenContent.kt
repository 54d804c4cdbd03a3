/*
 * Lays out the MFA code screen as a centred, scrollable column: the state's message, a code field,
 * Continue, and the optional resend and email-app buttons. It keeps no state of its own. Text and
 * flags come in as parameters, and every user action goes out through the callbacks.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.belsaro.R
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.theme.AppTypography
import com.belsaro.ui.theme.ThemeColors

@Composable
internal fun LinkItemMfaScreenContent(
    scrollState: ScrollState,
    state: ScreenState,
    text: String,
    onTextChange: (String) -> Unit,
    showNewCode: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    continueEnabled: Boolean,
    onResend: () -> Unit,
) {
    // verticalScroll comes before fillMaxSize so the column can grow past the screen. imePadding
    // keeps the content above the keyboard, and spacedBy with CenterVertically centres the items
    // when they fit.
    Column(
        modifier =
        Modifier
            .verticalScroll(scrollState)
            .fillMaxSize()
            .imePadding()
            .navigationBarsPadding()
            .padding(vertical = 16.dp, horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
    ) {
        Text(
            text = state.message.formatString(),
            color = ThemeColors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTypography.body
        )

        // The factory builds the field once and wires typing to onTextChange. The update block
        // runs on recomposition and pushes the current text, hint and error into that same field.
        AndroidView(
            factory = InputViewFactory(onTextChange),
            modifier = Modifier.fillMaxWidth(),
            update = InputTextUpdater(text, state)
        )

        // Continue is enabled once a code is entered (or when the method asks for none).
        Button(
            text = stringResource(R.string.mfa_continue),
            size = ButtonSize.Large,
            type = ButtonType.primary,
            primary = continueEnabled,
            onClick = onPrimary
        )

        // Another code can be asked for only while the login's credentials are held to resend.
        if (showNewCode) {
            Button(
                text = stringResource(R.string.al_text_resend),
                size = ButtonSize.Small,
                type = ButtonType.secondary,
                onClick = onResend,
                modifier = Modifier.align(
                    Alignment.CenterHorizontally
                )
            )
        }
        // Shown only when the state asks for it; pressing it runs onSecondary.
        if (state.isEmailButtonVisible) {
            Button(
                text = stringResource(R.string.mfa_open_email_app),
                size = ButtonSize.Small,
                type = ButtonType.secondary,
                onClick = onSecondary,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }
    }
}
