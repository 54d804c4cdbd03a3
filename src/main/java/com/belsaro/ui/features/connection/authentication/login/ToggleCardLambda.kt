/*
 * Shows the login toggle card with an entrance animation. The card starts hidden and, once
 * composed, slides in vertically while fading in. Both animations share one duration, delay and
 * easing, so they run in step. The card body is built from the given state and fragment and drawn
 * inside the visibility scope.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.belsaro.ui.features.connection.authentication.login.models.LoginModelBase

class ToggleCardLambda(
    private val cardState: LoginModelBase,
    private val fragment: LinkItemLoginFragment,
) {
    @Composable
    operator fun invoke() {
        // One easing curve is shared by the slide and the fade, so neither runs ahead of the
        // other.
        val cubicBezierEasing =
            CubicBezierEasing(
                0.3f,
                0.0f,
                0.4f,
                1.0f,
            )

        // Starts hidden and animates in on first composition
        val visibleState = remember {
            MutableTransitionState(
                false,
            ).apply {
                targetState = true
            }
        }

        // The card starts entering 200 ms after first composition and is fully shown at 200 + 200
        // = 400 ms.
        AnimatedVisibility(
            visibleState = visibleState,
            enter = slideInVertically(
                animationSpec = tween(
                    durationMillis = 200,
                    delayMillis = 200,
                    easing = cubicBezierEasing,
                ),
                initialOffsetY = CardSlideOffset,
            ) + fadeIn(
                animationSpec = tween(
                    durationMillis = 200,
                    delayMillis = 200,
                    easing = cubicBezierEasing,
                ),
            ),
        ) {
            // The content is built anew on each recomposition of this block and receives the
            // current AnimatedVisibilityScope.
            ToggleCardContent(
                cardState,
                fragment,
            )(this)
        }
    }
}
