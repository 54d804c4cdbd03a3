/*
 * Holds a composable modifier extension that adds a 2 dp white border, in a circle shape, to
 * whatever modifier chain it is called on.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.ThemeColors

val BorderModifierFactory: @Composable Modifier.() -> Modifier =
    {
        border(
            width = 2.dp,
            color = ThemeColors.White,
            shape = CircleShape,
        )
    }
