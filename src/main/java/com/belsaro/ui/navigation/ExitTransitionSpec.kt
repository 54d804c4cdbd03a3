/*
 * Chooses the exit animation for the screen being left on a forward navigation, using the same
 * resolveTransition result as the enter spec.
 */
package com.belsaro.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal val ExitTransitionSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? =
    {
        when (resolveTransition()) {
            // Forward and Back slide the old screen out in the same direction that the new screen
            // enters.
            TransitionType.Forward -> {
                with(NavTransitions) {
                    exitTransition(AnimatedContentTransitionScope.SlideDirection.Start)
                }
            }

            TransitionType.Back -> {
                with(NavTransitions) {
                    exitTransition(AnimatedContentTransitionScope.SlideDirection.End)
                }
            }

            // On a level change the old screen only fades to 0.35 alpha, while the new screen
            // slides up over it.
            TransitionType.Up -> {
                fadeOut(NavTransitions.fadeSpec, 0.35f)
            }

            TransitionType.Fade -> {
                fadeOut(NavTransitions.fadeSpec, 0.35f)
            }
        }
    }
