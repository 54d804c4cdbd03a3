/*
 * Holds a composable modifier extension that appends the project's clickable helper with
 * NoOpAction to the receiver chain.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.belsaro.ui.utils.clickable

val ClickModifierFactory: @Composable Modifier.() -> Modifier =
    {
        clickable(NoOpAction)
    }
