package com.belsaro.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Text colours of the bottom-sheet content.
 */
object LinkKitPalette {
    val bodyPrimary = Color(0xFF1F1F1F)
    val bodySecondary = Color(0xFF616161)
}
