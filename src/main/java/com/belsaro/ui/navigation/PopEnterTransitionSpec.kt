/*
 * Chooses the enter animation for the screen revealed again when the back stack is popped, using
 * resolveTransition on the popped and revealed entries.
 */
package com.belsaro.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal val PopEnterTransitionSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? =
    {
        when (resolveTransition()) {
            // Forward and Back both slide the revealed screen in toward End.
            TransitionType.Forward -> {
                with(NavTransitions) {
                    enterTransition(AnimatedContentTransitionScope.SlideDirection.End)
                }
            }

            TransitionType.Back -> {
                with(NavTransitions) {
                    enterTransition(AnimatedContentTransitionScope.SlideDirection.End)
                }
            }

            TransitionType.Up -> {
                // On a level change the revealed screen fades in from 0.35 alpha while the popped
                // screen slides down.
                fadeIn(NavTransitions.fadeSpec, 0.35f)
            }

            TransitionType.Fade -> {
                fadeIn(NavTransitions.fadeSpec, 0.35f)
            }
        }
    }
