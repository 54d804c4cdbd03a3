/*
 * Draws a centered, wrapping row of up to three small tertiary buttons: one with the login help
 * text, one with the payroll provider text shown on error, and one labeled with the given title.
 * Each button appears only when its flag is true or its title is non-null. Each button forwards
 * its click to its own callback. When none applies, nothing is drawn.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.Button

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LoginHelpView(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    isError: Boolean,
    title: String?,
    loginHelpButtonClick: () -> Unit,
    notYourPayrollProviderButtonClick: () -> Unit,
    onDeepLinkExitButtonClick: () -> Unit,
) {
    val isVisible = isEnabled || isError || title != null
    // Returning before the FlowRow means its 24 dp top padding does not leave blank space when no
    // button is shown.
    if (!isVisible) return
    FlowRow(
        modifier = modifier.padding(top = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(
            space = 12.dp,
            alignment = Alignment.CenterHorizontally,
        ),
        verticalArrangement = Arrangement.spacedBy(space = 10.dp),
    ) {
        if (isEnabled) {
            Button(
                text = stringResource(R.string.login_help_button),
                size = ButtonSize.ExtraSmall,
                type = ButtonType.tertiary,
                enabled = true,
                onClick = loginHelpButtonClick,
            )
        }
        if (isError) {
            Button(
                text = stringResource(R.string.not_your_payroll_provider_button),
                size = ButtonSize.ExtraSmall,
                type = ButtonType.tertiary,
                enabled = true,
                onClick = notYourPayrollProviderButtonClick,
            )
        }
        if (title != null) {
            // Only the title button gets 16 dp bottom padding, so that extra gap below the row
            // exists only when a title is given.
            Button(
                modifier = Modifier.padding(bottom = 16.dp),
                text = title,
                size = ButtonSize.ExtraSmall,
                type = ButtonType.tertiary,
                enabled = true,
                onClick = onDeepLinkExitButtonClick,
            )
        }
    }
}
