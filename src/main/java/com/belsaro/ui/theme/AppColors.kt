package com.belsaro.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours read by the Compose list items and sheets.
 */
object AppColors {
    val hintText = Color(0xFF616161)
    val iconTint = Color(0xFF1F1F1F)
    val notSupportedLabel = Color(0xFF1F1F1F)
    val textPrimary = Color(0xFF1F1F1F)
    val textSecondary = Color(0xFF616161)
}
