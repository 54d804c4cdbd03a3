package com.belsaro.ui.components

import androidx.compose.ui.text.TextStyle

/** The text [style] of a button and whether it has been [scaledDown]. */
data class ButtonTextStyle(val scaledDown: Boolean, val style: TextStyle)
