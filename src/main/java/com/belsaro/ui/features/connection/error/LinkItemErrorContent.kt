/*
 * Lays out an error screen in Compose: a logo header with a title and a message, placed in the
 * space above up to two full-width action buttons. All text and button data comes from
 * LinkItemErrorScreenState. The only output is onAction, which receives the tapped button's own
 * state, so the caller decides what each button means.
 */
package com.belsaro.ui.features.connection.error

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.LinkItemLogoConnection
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.bodyLarge
import com.belsaro.ui.theme.titleMedium
import com.belsaro.ui.utils.semanticsText

@Composable
internal fun LinkItemErrorContent(
    icon: LinkItemIcon,
    texts: LinkItemErrorScreenState,
    onAction: (LinkItemErrorButtonState) -> Unit,
) {
    // The outer column splits the height: the weighted box takes whatever space the button column
    // leaves, which keeps the buttons at the bottom.
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
    ) {
        // Content sits slightly above the vertical center
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = BiasAlignment(0f, -0.09f),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // painterResource loads the state's iconResId, which is drawn together with the
                // item icon at 60dp.
                LinkItemLogoConnection(
                    itemIcon = icon,
                    painter = painterResource(id = texts.iconResId),
                    size = 60.dp,
                )

                Text(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .semanticsText("title"),
                    text = texts.title.formatString(),
                    style = titleMedium,
                    color = ThemeColors.textPrimary,
                    textAlign = TextAlign.Center,
                )

                Text(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .semanticsText("subtitle"),
                    text = texts.message.formatString(),
                    style = bodyLarge,
                    color = ThemeColors.textSecondary,
                    textAlign = TextAlign.Center,
                )
            }
        }

        Column(
            modifier = Modifier.padding(bottom = 20.dp),
        ) {
            // Each button is drawn only when its state is non-null; if only the second is present,
            // no 12dp gap appears above it, and with neither the bottom column keeps just its 20dp
            // padding.
            texts.firstButton?.let { firstButton ->
                Button(
                    modifier = Modifier
                        .padding(bottom = 12.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = firstButton.titleResId),
                    size = ButtonSize.Large,
                    type = firstButton.type,
                    onClick = { onAction.invoke(firstButton) },
                )
            }

            texts.secondButton?.let { secondButton ->
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = secondButton.titleResId),
                    size = ButtonSize.Large,
                    type = secondButton.type,
                    onClick = { onAction.invoke(secondButton) },
                )
            }
        }
    }
}
