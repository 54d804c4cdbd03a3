/*
 * Moves the loader into its final phase once its first run is over. It waits for the indicator's
 * animator to end, fades the indicator and header out together, switches to PHASE_8 with one
 * 240000 ms duration and no timeout warning, then fades both back in, awaiting each animator in
 * turn.
 */
package com.belsaro.ui.features.connection.connecting

import android.animation.AnimatorSet
import com.belsaro.ui.model.LoaderAnimationPhase
import com.belsaro.ui.utils.awaitAnimatorEnd

internal suspend fun runPhaseAnimationCoroutine(fragment: LinkItemConnectingFragment) = fragment.run {
    awaitAnimatorEnd(binding.loadingIndicator.startAnimator())
    val fadeOut = AnimatorSet().apply {
        play(binding.loadingIndicator.createAlphaAnimator(0.0f))
        play(createAlphaAnimator(0.0f))
    }
    fadeOut.start()
    awaitAnimatorEnd(fadeOut)
    viewModel.showTimeoutWarning = false
    viewModel.loadingState.value = LoaderAnimationPhase.PHASE_8
    binding.loadingIndicator.setDurations(listOf(240000))
    val fadeIn = AnimatorSet().apply {
        play(binding.loadingIndicator.createAlphaAnimator(1.0f))
        play(createAlphaAnimator(1.0f))
    }
    fadeIn.start()
    awaitAnimatorEnd(fadeIn)
}
