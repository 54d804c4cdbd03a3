/*
 * Builds an AnimatedContent transition that fades the new content in while the old content fades
 * out, with both fades driven by the same caller-supplied float animation spec.
 */
package com.belsaro.ui.components

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

internal fun ContentTransitionLambda(
    animationSpec: FiniteAnimationSpec<Float>
): AnimatedContentTransitionScope<*>.() -> ContentTransform = {
    fadeIn(animationSpec = animationSpec) togetherWith
            fadeOut(animationSpec = animationSpec)
}
