package com.belsaro.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsaro.ui.theme.titleMedium

/**
 * Shows a link item's logos with its title below them.
 */
@Composable
fun LinkItemHeader(
    modifier: Modifier = Modifier,
    itemLogo: LinkItemIcon,
    partnerLogo: LinkItemIcon?,
    title: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // partnerLogo may be null; it is passed as the secondary logo, both drawn at 50.dp.
        OverlappedIcons(
            iconBelow = itemLogo,
            iconAbove = partnerLogo,
            size = 50.dp
        )
        // Title sits 12.dp below the logos, shrinks to no less than 20.sp and ends in an ellipsis on
        // overflow.
        ShrinkingTitle(
            modifier = Modifier.padding(top = 12.dp),
            title = title,
            style = titleMedium,
            minFontSize = 20.sp,
            overflow = TextOverflow.Ellipsis
        )
    }
}
