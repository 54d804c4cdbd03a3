package com.belsaro.ui.features.connection.connecting

import android.animation.AnimatorSet
import com.belsaro.ui.model.LoaderAnimationPhase
import com.belsaro.ui.utils.AnimatorUtils

internal suspend fun runPhaseAnimationCoroutine(fragment: LinkItemConnectingFragment) = fragment.run {
    // Lets the indicator finish its current run before the fade starts.
    AnimatorUtils.awaitAnimatorEnd(binding.loadingIndicator.animator())
    val fadeOut = AnimatorSet().apply {
        play(binding.loadingIndicator.alphaAnimator(0.0f))
        play(createAlphaAnimator(0.0f))
    }
    fadeOut.start()
    AnimatorUtils.awaitAnimatorEnd(fadeOut)
    // The phase is switched while both views are fully transparent, so the change is never seen
    // mid-fade.
    viewModel.showTimeoutWarning = false
    viewModel.loadingState.value = LoaderAnimationPhase.PHASE_8
    // The waiting phase uses a single 240000 ms segment.
    binding.loadingIndicator.setDurations(listOf(240000))
    val fadeIn = AnimatorSet().apply {
        play(binding.loadingIndicator.alphaAnimator(1.0f))
        play(createAlphaAnimator(1.0f))
    }
    fadeIn.start()
    AnimatorUtils.awaitAnimatorEnd(fadeIn)
}
