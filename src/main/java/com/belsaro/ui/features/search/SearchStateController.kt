/*
 * Switches the search header between SUGGESTIONS and SEARCH modes with animated moves and fades,
 * and also moves the input and the suggestions grid. binding and coroutineScope must be set before
 * setMode or applyMode is called. setMode captures the input's offset when entering SEARCH, then
 * calls applyMode. applyMode builds one AnimatorSet for the mode and starts it; after it ends, it
 * shows the results list again if the mode is still SUGGESTIONS.
 */
package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import android.view.View
import android.view.animation.PathInterpolator
import androidx.core.animation.doOnEnd
import androidx.lifecycle.LifecycleCoroutineScope
import com.belsaro.DimenResources
import com.belsaro.common.extensions.dpToPx
import com.belsaro.common.extensions.getScreenLocation
import com.belsaro.databinding.SearchResultsBinding
import com.belsaro.ui.utils.animateAlpha
import com.belsaro.ui.utils.animateTranslationY
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SearchStateController {
  lateinit var binding: SearchResultsBinding
  lateinit var coroutineScope: LifecycleCoroutineScope
  /**
   * Base header translation: both modes add it to the header and subtract it from the image.
   */
  var headerOffset = 0f
  /**
   * Pixels from the root's top to the input's top, captured when entering SEARCH on a laid-out
   * root.
   */
  private var inputOffset = 0
  var connectionsBadgeVisible = true

  var mode = SearchMode.SUGGESTIONS
    private set

  /**
   * A call with the current mode returns early, so the animations run only on a real change.
   */
  fun setMode(newState: SearchMode) {
    if (newState == mode) {
      return
    }
    if (newState == SearchMode.SEARCH && binding.root.isLaidOut) {
      val inputTop = binding.searchInput.getScreenLocation().y
      val rootTop = binding.root.getScreenLocation().y
      inputOffset = inputTop - rootTop
    }
    mode = newState
    applyMode()
  }

  fun applyMode() {
    val viewBinding = binding
    val listAnimation: AnimatorSet
    when (mode) {
      SearchMode.SEARCH -> {
        binding.headerLayout.isClickable = true
        binding.suggestionsGrid.scrollEnabled = false
        // The direction depends on the input's position: at 20dp or more below the root's top,
        // things move up 60dp, otherwise down 60dp; for example, an offset of 10dp gives +60dp.
        val offset = (if (inputOffset >= 20.dpToPx) -60 else 60).dpToPx.toFloat()

        val navOffset = -100.dpToPx.toFloat() - offset
        val inset = binding.root.resources.getDimension(DimenResources.focusedHeaderOffset).toInt()
        // Brings the input to the root's top plus the inset and undoes the header shift; for
        // example, inputOffset 300, offset -180 and inset 40 give -300 + 180 + 40 = -80.
        val searchOffset = -inputOffset.toFloat() - offset + inset
        val headerAnimation = AnimatorSet()
        headerAnimation.animateTranslationY(binding.headerLayout, headerOffset + offset)
        headerAnimation.animateTranslationY(binding.imageView, -headerOffset + -offset)
        headerAnimation.animateTranslationY(binding.titleText, navOffset)
        headerAnimation.animateTranslationY(binding.searchInput, searchOffset)
        headerAnimation.animateTranslationY(binding.suggestionsGrid, offset)
        headerAnimation.animateAlpha(binding.titleText, 0.0f)
        headerAnimation.duration = 300
        val suggestionsAnimation = AnimatorSet()
        suggestionsAnimation.animateAlpha(binding.suggestionsGrid, 0.0f)
        suggestionsAnimation.animateAlpha(binding.filterLayout, 0.0f)
        suggestionsAnimation.animateAlpha(binding.divider, 0.0f)
        suggestionsAnimation.duration = 250
        listAnimation = AnimatorSet()
        // Both sets start together: the 250 ms fades run inside the 300 ms move.
        listAnimation.play(headerAnimation)
        listAnimation.play(suggestionsAnimation)
      }
      SearchMode.SUGGESTIONS -> {
        binding.headerLayout.isClickable = false
        // The list stays hidden while returning and is shown again after the animation ends.
        binding.resultsList.visibility = View.GONE
        listAnimation = AnimatorSet()
        listAnimation.animateTranslationY(binding.headerLayout, headerOffset)
        listAnimation.animateTranslationY(binding.imageView, -headerOffset)
        listAnimation.animateTranslationY(binding.titleText, 0f)
        listAnimation.animateTranslationY(binding.searchInput, 0f)
        listAnimation.animateTranslationY(binding.suggestionsGrid, 0f)
        listAnimation.animateAlpha(binding.titleText, 1.0f)
        listAnimation.animateAlpha(binding.suggestionsGrid, 1.0f)
        listAnimation.animateAlpha(binding.filterLayout, 1.0f)
        listAnimation.animateAlpha(binding.divider, 1.0f)
        listAnimation.duration = 300
      }
    }
    // Before layout, zero duration applies the end values at once.
    if (!viewBinding.root.isLaidOut) {
      listAnimation.duration = 0
    }
    listAnimation.interpolator = PathInterpolator(0.3f, 0.1f, 0.3f, 1.0f)
    listAnimation.start()
    coroutineScope.launch {
      suspendCancellableCoroutine<Unit> { continuation ->
        listAnimation.doOnEnd {
          if (continuation.isActive) {
            continuation.resume(Unit)
          }
        }
      }
      // The mode is checked again after the wait, so switching to SEARCH during the animation
      // leaves the list hidden.
      if (mode == SearchMode.SUGGESTIONS) {
        viewBinding.resultsList.visibility = View.VISIBLE
      }
    }
    // SEARCH always hides the badge; SUGGESTIONS restores the stored flag.
    binding.navigationBar.connectionsBadgeVisible = (
        when (mode) {
          SearchMode.SEARCH -> false
          SearchMode.SUGGESTIONS -> connectionsBadgeVisible
        })
  }
}
