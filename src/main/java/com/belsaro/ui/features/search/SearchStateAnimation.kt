/*
 * Suspends until the given animator set ends, then completes the mode change. In SUGGESTIONS mode
 * it first fades the search layout out over 100 ms. After the set ends, SEARCH mode shows the
 * results list and fades the search layout back in, while SUGGESTIONS mode re-enables grid
 * scrolling.
 */
package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.belsaro.databinding.SearchResultsBinding
import com.belsaro.ui.utils.awaitAnimatorEnd

internal suspend fun SearchStateAnimation(
    owner: SearchStateController,
    binding: SearchResultsBinding,
    animatorSet: AnimatorSet
) {
    if (owner.mode == SearchMode.SUGGESTIONS) {
        ObjectAnimator.ofFloat(binding.searchLayout, View.ALPHA, 0f)
            .apply {
                duration = 100L
                startDelay = 0L
            }.start()
    }

    // mode is read again after the wait, so a mode change made while the set runs decides the
    // final step.
    awaitAnimatorEnd(animatorSet)
    when (owner.mode) {
        SearchMode.SEARCH -> {
            binding.resultsList.visibility = View.VISIBLE

            ObjectAnimator.ofFloat(
                binding.searchLayout, View.ALPHA, 1f
            )
                .apply {
                    duration = 100L
                    startDelay = 0L
                }.start()
        }

        SearchMode.SUGGESTIONS -> binding.suggestionsGrid.scrollEnabled = true
        else -> {}
    }
}
