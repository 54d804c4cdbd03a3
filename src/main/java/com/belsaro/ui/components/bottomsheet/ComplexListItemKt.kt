/*
 * Draws one tappable list row with an optional round image, a title with an optional subtitle, a
 * trailing slot and a fixed chevron at the end. The text block can be made invisible without
 * collapsing, so the row keeps the same height whether or not its text shows.
 */
package com.belsaro.ui.components.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belsaro.R
import com.belsaro.ui.theme.AppTypography
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.utils.clickable

@Composable
internal fun ComplexListItem(
    icon: Any? = null,
    title: String,
    tint: Color? = null,
    subtitle: String? = null,
    onClick: () -> Unit,
    visible: Boolean = true,
    trailing: @Composable () -> Unit = {}
) {
    // The click handler covers the whole row, including the image and the chevron.
    Row(
        modifier = Modifier
            .clickable(onClick)
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            // The model is passed to Coil unchanged, so any type it can load works, and the result
            // is cropped to a 24 dp circle.
            AsyncImage(
                model = icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp)
                    .clip(CircleShape)
            )
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // Hidden text keeps its space in the layout.
            Column(modifier = Modifier.alpha(if (visible) 1f else 0f)) {
                Text(
                    text = title,
                    color = tint ?: ThemeColors.textPrimary,
                    style = AppTypography.body
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(top = 4.dp),
                        color = ThemeColors.textSecondary,
                        style = AppTypography.caption
                    )
                }
            }
            // Drawn in the same Box but outside the faded Column, so it stays visible and overlaps
            // the text area when visible is false.
            trailing()
        }
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(width = 8.dp, height = 12.dp),
            tint = ThemeColors.iconTint
        )
    }
}
