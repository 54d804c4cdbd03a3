/*
 * Chooses the exit animation for the screen removed by a pop, using the same resolveTransition
 * result as the pop enter spec.
 */
package com.belsaro.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal val PopExitTransitionSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? =
    {
        when (resolveTransition()) {
            // Forward and Back both slide the popped screen out toward End, matching the pop enter
            // slide.
            TransitionType.Forward -> {
                with(NavTransitions) {
                    exitTransition(AnimatedContentTransitionScope.SlideDirection.End)
                }
            }

            TransitionType.Back -> {
                with(NavTransitions) {
                    exitTransition(AnimatedContentTransitionScope.SlideDirection.End)
                }
            }

            TransitionType.Up -> {
                with(NavTransitions) {
                    // Up slides the popped screen down, the reverse of the upward slide it entered
                    // with.
                    exitTransition(AnimatedContentTransitionScope.SlideDirection.Down)
                }
            }

            TransitionType.Fade -> {
                fadeOut(NavTransitions.fadeSpec, 0.35f)
            }
        }
    }
