/*
 * Content swap for AnimatedContent. The old content fades out over 150 ms, and the new content
 * fades in over 150 ms after a 150 ms delay, so the two never overlap. The null size transform
 * turns off any size animation.
 */
package com.belsaro.ui.features.userprofile

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

internal object ContentTransitionSpec : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform =
        with(scope) {
            (fadeIn(tween(150, 150)) togetherWith fadeOut(tween(150))) using null
        }
}
