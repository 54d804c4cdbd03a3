package com.belsaro.ui.utils

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max

/**
 * A circular image backdrop of [imageSize]: [backgroundColor], a radial gradient and a one-pixel
 * ring (the body is GradientImageBackgroundModifier).
 */
fun Modifier.gradientImageBackground(imageSize: Dp, backgroundColor: Color): Modifier =
    composed { GradientImageBackgroundModifier(imageSize.value, backgroundColor)(this, currentComposer, 0) }

/**
 * Bottom padding that shrinks by the keyboard's height (the IME inset less the navigation bar)
 * and never goes below zero, so it is whole only while the keyboard is closed.
 */
fun Modifier.paddingBottomWhenKeyboardClosed(bottomPadding: Dp): Modifier = composed {
    val imeBottom = with(LocalDensity.current) {
        WindowInsets.ime.exclude(WindowInsets.navigationBars).getBottom(this).toDp()
    }
    padding(bottom = max(bottomPadding - imeBottom, 0.dp))
}
