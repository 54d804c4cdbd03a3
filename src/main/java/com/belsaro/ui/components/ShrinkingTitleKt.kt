/*
 * Shows a centered title whose font size and truncation flag are remembered state, handed to
 * TextOverflowCallback as the onTextLayout callback. Line height follows the font size at the
 * style's ratio.
 */
package com.belsaro.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.belsaro.ui.theme.ThemeColors

@Composable
fun ShrinkingTitle(
    modifier: Modifier = Modifier,
    title: String,
    style: TextStyle,
    minFontSize: TextUnit,
    overflow: TextOverflow
) {
    // Line height is kept proportional to the current font size
    val lineHeightRatio = style.lineHeight.value / style.fontSize.value

    // Font size currently applied to the title
    val fontSize = remember { mutableStateOf(style.fontSize) }
    // This starts true, so any negative letter spacing in style applies until the flag is cleared.
    val isTruncated = remember { mutableStateOf(true) }

    // Any overflow mode other than Visible caps the text at 3 lines.
    val maxLines = if (overflow != TextOverflow.Visible) 3 else Int.MAX_VALUE
    val letterSpacing = if (style.letterSpacing.value < 0f && !isTruncated.value) 0.sp else TextUnit.Unspecified
    val onTextLayout = remember(minFontSize, overflow) {
        TextOverflowCallback(minFontSize, overflow, isTruncated, fontSize)
    }
    // For example, a 20.sp style with a 28.sp line height gives a ratio of 1.4, so 15.sp text gets
    // a 21.sp line height.
    Text(
        text = title,
        modifier = modifier,
        color = ThemeColors.titleColor,
        fontSize = fontSize.value,
        letterSpacing = letterSpacing,
        textAlign = TextAlign.Center,
        lineHeight = (fontSize.value.value * lineHeightRatio).sp,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style
    )
}
