package com.belsaro.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.PathEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.IntOffset

/**
 * Object containing transitions between navigation destinations. NavTransitions.java is the
 * compiled form of this object (its slideIntoContainer/slideOutOfContainer calls go through
 * mangled names that Java cannot call), so this Kotlin form is the one built.
 */
object NavTransitions {

    private val path = Path().apply {
        cubicTo(0.05f, 0.0f, 0.133333f, 0.06f, 0.166666f, 0.4f)
        cubicTo(0.208333f, 0.82f, 0.25f, 1.0f, 1.0f, 1.0f)
    }

    // Both specs are built from identical arguments, including 450, 0 and the same path. This
    // keeps the slide and the fade in step.
    val transitionSpec: TweenSpec<IntOffset> = tween(450, 0, PathEasing(path))

    val fadeSpec: TweenSpec<Float> = tween(450, 0, PathEasing(path))

    // The enter and exit transitions use the same specs and the same 0.35 value, so both
    // directions have matching timing.
    fun AnimatedContentTransitionScope<*>.enterTransition(
        direction: AnimatedContentTransitionScope.SlideDirection,
    ): EnterTransition = slideIntoContainer(direction, transitionSpec) + fadeIn(fadeSpec, 0.35f)

    fun AnimatedContentTransitionScope<*>.exitTransition(
        direction: AnimatedContentTransitionScope.SlideDirection,
    ): ExitTransition = slideOutOfContainer(direction, transitionSpec) + fadeOut(fadeSpec, 0.35f)
}
