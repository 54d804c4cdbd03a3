/*
 * Fixed Compose colour constants kept in one object, each created once when that object first
 * initialises.
 */
package com.belsaro.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the payroll-provider screen.
 */
object AppColor {
    /**
     * Plain vals rather than a theme, so these colours ignore any Material colour scheme around
     * the screen.
     */
    val CARD_BACKGROUND = Color(0xFFFFFFFF)
    val CARD_BORDER = Color(0xFFE0E0E0)
    val PRIMARY_GRAY000 = Color(0xFF616161)
    val TEXT_PRIMARY = Color(0xFF1F1F1F)
}
