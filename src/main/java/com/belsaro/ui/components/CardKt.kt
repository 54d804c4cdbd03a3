/*
 * Draws a full-width rounded card that stacks a centered message above an action button, and the
 * highlighted flag picks the colors, the button type and the trailing icon. The column clips to
 * 12dp corners, draws a border and a background, then insets its content.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.DrawableResources
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.cardMessage

/**
 * Card with a centered message and an action button. When highlighted, the card uses the
 * highlighted colors and a primary button with an icon.
 */
@Composable
fun card(
    modifier: Modifier = Modifier,
    message: String,
    buttonTitle: String,
    onButtonClick: () -> Unit,
    highlighted: Boolean = false,
) {
    // The same radius feeds both the clip shape and the border shape, so the border follows the
    // clipped edge.
    val cornerRadiusDp = 12.dp
    // The border width passes 1 px through toDp, so the line stays one pixel at any density.
    val density = LocalDensity.current
    // Used both as the top inset and as the gap between message and button, while the bottom inset
    // is 26dp; for example, the height is 20 + text + 20 + button + 26.
    val spacing = 20.dp
    Column(
        modifier = modifier.fillMaxWidth()
            .clip(RoundedCornerShape(cornerRadiusDp))
            .border(with(density) { 1.0f.toDp() }, ThemeColors.cardBorder, RoundedCornerShape(cornerRadiusDp))
            .background(if (highlighted) ThemeColors.cardHighlightedBackground else ThemeColors.cardBackground)
            .padding(horizontal = 24.dp)
            .padding(top = spacing, bottom = 26.dp),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(message, color = if (highlighted) ThemeColors.cardHighlightedText else ThemeColors.cardText,
            textAlign = TextAlign.Center, style = cardMessage)
        val buttonType = if (highlighted) ButtonType.primary else ButtonType.secondary
        // The icon resource is loaded only when highlighted; otherwise the button gets a null
        // trailing icon.
        val drawable = if (highlighted) painterResource(DrawableResources.buttonIcon) else null
        Button(text = buttonTitle, size = ButtonSize.Medium, type = buttonType, enabled = true,
            trailingIcon = drawable, onClick = onButtonClick)
    }
}
