package com.belsaro.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun OverlappedIcons(
    iconBelow: LinkItemIcon,
    iconAbove: LinkItemIcon?,
    size: Dp = 60.dp,
) {
    // Box draws children in order, so iconAbove is painted over iconBelow. When iconAbove is null,
    // only the lower icon is shown.
    Box {
        LinkItemLogo(
            icon = iconBelow,
            size = size,
        )

        // The second icon starts 8.dp before the end of the first one, so both overlap.
        iconAbove?.let {
            // The 8.dp overlap stays fixed whatever the size. With the default 60.dp, the second
            // icon starts at 52.dp.
            LinkItemLogo(
                icon = it,
                modifier = Modifier.padding(start = size - 8.dp),
                size = size,
            )
        }
    }
}
