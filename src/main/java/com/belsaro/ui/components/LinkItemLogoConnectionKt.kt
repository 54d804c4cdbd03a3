/*
 * Draws two square images side by side, an item logo and a painter image at the same size, linked
 * by a short divider-colored bar and vertically centered in a row.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.ThemeColors

/**
 * With the default 62.dp size the row is 62 + 20 + 62 = 144 dp wide.
 */
@Composable
fun LinkItemLogoConnection(
    itemIcon: LinkItemIcon,
    painter: Painter,
    size: Dp = 62.dp
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        LinkItemLogo(
            size = size,
            icon = itemIcon
        )
        // The 2 dp tall bar is centered against the taller images by the row's alignment.
        Spacer(
            modifier = Modifier
                .size(
                    width = 20.dp,
                    height = 2.dp
                )
                .background(ThemeColors.divider)
        )
        Image(
            modifier = Modifier.size(size),
            painter = painter,
            contentDescription = null
        )
    }
}
