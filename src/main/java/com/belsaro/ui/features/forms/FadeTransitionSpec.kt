/*
 * Supplies the transition for animated content swaps: the incoming content fades in while the
 * outgoing content fades out, both timed by the same tween.
 */
package com.belsaro.ui.features.forms

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

object FadeTransitionSpec : (AnimatedContentTransitionScope<*>) -> ContentTransform {
	override fun invoke(transition: AnimatedContentTransitionScope<*>): ContentTransform {
		val animationSpec = tween<Float>(
			durationMillis = 150,
			delayMillis = 0
		)
		val alphaIn = fadeIn(animationSpec)
		val alphaOut = fadeOut(animationSpec)
		// togetherWith runs both fades in parallel, so for the whole 150 ms the old and new
		// contents overlap at partial alpha.
		return alphaIn togetherWith alphaOut
	}
}
