/*
 * Shows consent text as ClickableText. The text and the click handler come from a
 * ConsentClickableTextConfig, and the look comes from separate style, color and alignment
 * parameters.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.caption

/**
 * Clickable text used to display consent terms, styled with the given color and alignment.
 */
@Composable
internal fun ConsentClickableText(
    modifier: Modifier = Modifier,
    config: ConsentClickableTextConfig,
    textStyle: TextStyle = caption,
    color: Color = ThemeColors.consentText,
    textAlign: TextAlign = TextAlign.Start
) {
    // The color and alignment are written into a copy of textStyle, so they override any color or
    // alignment the style already carries, while the passed style itself is left as it was.
    ClickableText(
        text = config.text,
        style = textStyle.copy(color = color, textAlign = textAlign),
        onClick = config.onClick,
        modifier = modifier
    )
}
