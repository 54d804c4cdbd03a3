package com.belsaro.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Makes the modified element fill the available width.
 */
internal val fillWidthModifier: @Composable Modifier.() -> Modifier = {
    fillMaxWidth()
}
