/*
 * Defines four preset button size tokens, from 52.dp down to 32.dp tall. Each bundles a height, an
 * icon size and a text style, plus four horizontal paddings chosen by whether the button has an
 * icon and whether its shape is rect or rounded. The presets are shared companion values.
 */
package com.belsaro.ui.components

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.headlineLarge
import com.belsaro.ui.theme.headlineMedium
import com.belsaro.ui.theme.headlineSmall
import com.belsaro.ui.theme.overline

/**
 * The padding fields cover two choices each: icon or no icon, and rect or rounded. With an icon
 * the padding is smaller; for example, a Large rect button drops from 24.dp to 12.dp.
 */
data class ButtonSize(
    val height: Dp,
    val iconSize: Dp,
    val textStyle: TextStyle,
    val noIconRectHorizontalPadding: Dp,
    val iconRectHorizontalPadding: Dp,
    val noIconRoundedHorizontalPadding: Dp,
    val iconRoundedHorizontalPadding: Dp
) {
    companion object {
        /**
         * This is the only preset whose rounded paddings differ from its rect paddings in both
         * icon cases: 22.dp against 24.dp without an icon, and 16.dp against 12.dp with one.
         */
        val Large = ButtonSize(
            height = 52.dp,
            iconSize = 24.dp,
            textStyle = headlineLarge,
            noIconRectHorizontalPadding = 24.dp,
            iconRectHorizontalPadding = 12.dp,
            noIconRoundedHorizontalPadding = 22.dp,
            iconRoundedHorizontalPadding = 16.dp
        )

        val Medium = ButtonSize(
            height = 48.dp,
            iconSize = 24.dp,
            textStyle = headlineMedium,
            noIconRectHorizontalPadding = 20.dp,
            iconRectHorizontalPadding = 12.dp,
            noIconRoundedHorizontalPadding = 20.dp,
            iconRoundedHorizontalPadding = 14.dp
        )

        val Small = ButtonSize(
            height = 40.dp,
            iconSize = 24.dp,
            textStyle = headlineSmall,
            noIconRectHorizontalPadding = 16.dp,
            iconRectHorizontalPadding = 8.dp,
            noIconRoundedHorizontalPadding = 16.dp,
            iconRoundedHorizontalPadding = 8.dp
        )

        /**
         * This is the only preset with a smaller icon, 20.dp instead of 24.dp. It also uses
         * overline rather than a headline style.
         */
        val ExtraSmall = ButtonSize(
            height = 32.dp,
            iconSize = 20.dp,
            textStyle = overline,
            noIconRectHorizontalPadding = 14.dp,
            iconRectHorizontalPadding = 8.dp,
            noIconRoundedHorizontalPadding = 14.dp,
            iconRoundedHorizontalPadding = 8.dp
        )
    }
}
