/*
 * Shows the toast content while the loader's isLoadingState is true, fading it in after a short
 * delay and fading it out at once when the state turns false.
 */
package com.belsaro.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable

/**
 * Displays a toast that fades in and out with the state's visibility.
 */
@Composable
fun Toast(
    state: TimedLoader,
) {
    val easing = CubicBezierEasing(0.3f, 0f, 0.4f, 1f)
    // Enter waits 200ms and then fades over 150ms, so the toast is fully shown 350ms after the
    // state turns true; exit starts at once and lasts 150ms.
    AnimatedVisibility(
        visible = state.isLoadingState.value,
        enter = fadeIn(
            tween(
                durationMillis = 150,
                delayMillis = 200,
                easing = easing
            )
        ),
        exit = fadeOut(
            tween(
                durationMillis = 150,
                easing = easing
            )
        ),
        content = {
            ToastAnimatedContent(state)
        }
    )
}
