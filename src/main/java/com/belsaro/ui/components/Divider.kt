package com.belsaro.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.utils.applyIf

/**
 * The composable that Divider.java is the compiled form of (Divider.kt:17): a 1 dp full-width line;
 * [enabled] stretches it to the screen width.
 */
@Composable
fun Divider(modifier: Modifier = Modifier, enabled: Boolean = false) {
    val lineModifier = modifier.fillMaxWidth().height(1.dp)
        .applyIf(enabled) { requiredWidth(LocalConfiguration.current.screenWidthDp.dp) }
    // Horizontal gradient: edge color at both ends, center color in the middle
    val edgeColor = ThemeColors.dividerEdge
    Box(lineModifier.background(Brush.horizontalGradient(0.0f to edgeColor, 0.5f to ThemeColors.dividerCenter, 1.0f to edgeColor)))
}
