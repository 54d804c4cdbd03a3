/*
 * Shows a tinted preview icon that runs the caller's click handler when tapped; it keeps no state,
 * so each recomposition rebuilds it from its one argument.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belsaro.DrawableResources
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.utils.clickable

/**
 * Clickable preview icon.
 */
@Composable
internal fun UploadedDocumentPreviewIcon(
    onClick: () -> Unit,
) {
    // A null content description gives screen readers no label, and because clickable follows
    // size, the tap area is the 40dp box.
    Icon(
        painter = painterResource(id = DrawableResources.previewIcon),
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .clickable(onClick),
        tint = ThemeColors.iconColor,
    )
}
