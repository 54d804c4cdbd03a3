/*
 * Works out which transition to play between two entries, and builds navigation route strings that
 * match the query templates the destinations register.
 */
package com.belsaro.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal fun AnimatedContentTransitionScope<NavBackStackEntry>.resolveTransition(): TransitionType =
    if (initialState.arguments?.getInt("level") != targetState.arguments?.getInt("level")) {
        TransitionType.Up
    } else {
        targetState.arguments?.getString("transition").let {
            // If the target has no "transition" string, the !! throws NullPointerException; an
            // unknown name makes valueOf throw IllegalArgumentException.
            TransitionType.valueOf(it!!)
        }
    }

internal fun NavHostController.navigateTo(
    route: Screen,
    transition: TransitionType,
    vararg arguments: Pair<String, Any?>,
    level: Int? = null,
    popUpEnabled: Boolean = false,
) {
    // Without an explicit level, the current entry's level is reused, so from Intro's default
    // navigateTo(Search, Fade) sends level=1 and Search resolves to Fade rather than Up.
    val currentLevel = level ?: currentBackStackEntry?.arguments?.getInt("level")!!
    // Extra arguments come first, and level and transition are always appended last, giving for
    // example "extra=x&level=1&transition=" plus transition.toString().
    val routeArgs = (arguments.toList() + ("level" to currentLevel) + ("transition" to transition.toString()))
        .joinToString("&") { (arg, value) ->
            "$arg=$value"
        }

    navigate("$route?$routeArgs") {
        if (popUpEnabled) {
            // Inclusive popUpTo removes the current destination too, so Back skips the screen
            // being left.
            popUpTo(currentDestination!!.id) { inclusive = true }
        }
    }
}
