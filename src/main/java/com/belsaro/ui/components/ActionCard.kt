/*
 * Draws a full-width rounded card holding a text with one small tertiary button below it.
 * isHighlighted switches the card background and the text colour together, while the border and
 * the button look the same either way.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.bodyMedium

/**
 * A card with a text and one button under it. The highlighted card uses the highlighted
 * background and text colours.
 */
@Composable
internal fun ActionCard(
    title: String,
    buttonText: String,
    onClick: () -> Unit,
    isHighlighted: Boolean = false,
) {
    // Modifier order matters: background and border are drawn on the outer bounds, and padding
    // comes last so the 16 dp inset moves only the content, not the fill or the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (isHighlighted) ThemeColors.cardHighlightedBackground else ThemeColors.cardBackground,
                RoundedCornerShape(10.dp)
            )
            .border(1.dp, ThemeColors.cardBorder, RoundedCornerShape(10.dp))
            .padding(16.dp)
    ) {
        Text(
            text = title,
            style = bodyMedium,
            color = if (isHighlighted) ThemeColors.cardHighlightedText else ThemeColors.cardText,
        )
        // The button is always enabled and its click goes straight to onClick; the 12 dp top
        // padding separates it from the text above.
        Button(
            modifier = Modifier.padding(top = 12.dp),
            text = buttonText,
            size = ButtonSize.ExtraSmall,
            type = ButtonType.tertiary,
            enabled = true,
            onClick = onClick,
        )
    }
}
