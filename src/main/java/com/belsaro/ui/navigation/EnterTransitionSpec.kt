/*
 * Chooses the enter animation for the destination being navigated to, using the TransitionType
 * that resolveTransition derives from the initial and target back-stack entries.
 */
package com.belsaro.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal val EnterTransitionSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? =
    {
        when (resolveTransition()) {
            // Forward slides the new screen in toward Start, while Back slides it toward End.
            TransitionType.Forward -> {
                with(NavTransitions) {
                    enterTransition(AnimatedContentTransitionScope.SlideDirection.Start)
                }
            }

            TransitionType.Back -> {
                with(NavTransitions) {
                    enterTransition(AnimatedContentTransitionScope.SlideDirection.End)
                }
            }

            // Up is chosen whenever the level changed, and it slides the new screen in upward.
            TransitionType.Up -> {
                with(NavTransitions) {
                    enterTransition(AnimatedContentTransitionScope.SlideDirection.Up)
                }
            }

            TransitionType.Fade -> {
                // Fade starts the new screen at 0.35 alpha and uses the shared
                // NavTransitions.fadeSpec.
                fadeIn(NavTransitions.fadeSpec, 0.35f)
            }
        }
    }
