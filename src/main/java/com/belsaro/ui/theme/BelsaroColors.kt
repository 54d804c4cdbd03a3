package com.belsaro.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the selection and form screens.
 */
object BelsaroColors {
    val iconBackground = Color(0xFFF5F5F5)
    val textPrimary = Color(0xFF1F1F1F)
    val textSecondary = Color(0xFF616161)
}
