/*
 * Returns a success screen body as a lambda that takes PaddingValues. The body is a centred column
 * holding an icon, a title, an optional message and a full-width done button. Weighted spacers
 * above and below the content share the free height, which places the content slightly above
 * centre.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.LinkItemLogo
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.AppTypography
import androidx.compose.foundation.layout.PaddingValues

internal fun FormSuccessScreenContent(
    title: String,
    message: String?,
    onDone: () -> Unit,
): @Composable (PaddingValues) -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weights 0.41 and 0.59 split the leftover height 41:59; with 1000 px free, the top
        // spacer gets 410 px and the bottom spacer 590 px.
        Spacer(Modifier.weight(0.41f))
        // The logo is drawn at 60 dp using the success drawable resource.
        LinkItemLogo(
            size = 60.dp,
            icon = LinkItemIcon(null, "", DrawableResources.formSuccessIcon, false),
        )
        Text(
            text = title,
            modifier = Modifier.padding(vertical = 16.dp),
            color = ThemeColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.title,
        )
        // When message is null, no message text is laid out and the lower spacer follows the title
        // directly; a long message is cut after four lines with an ellipsis.
        if (message != null) {
            Text(
                text = message,
                color = ThemeColors.textSecondary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = AppTypography.body,
            )
        }
        Spacer(Modifier.weight(0.59f))
        // The button spans the column width inside its 20 dp side padding, sits 24 dp above the
        // bottom, takes its label from a string resource, and calls onDone when clicked.
        Button(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            text = stringResource(BelsaroStringIds.formSuccessButton),
            size = ButtonSize.Large,
            type = ButtonType.primary,
            enabled = true,
            onClick = onDone,
        )
    }
}
