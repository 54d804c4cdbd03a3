/*
 * Moves the search results screen's header and list between the IDLE and FOCUSED states. Before
 * attach, the owner sets binding, searchUseCase, closeSdk and performSearch. attach takes the
 * lifecycle scope, wires the input callbacks, measures header positions after the first layout,
 * applies the current state and runs a first search. setState records where the input sits when
 * focusing and calls applyState. applyState animates the header, image and title, moves the list
 * with setItemsOffset, scrolls the list to the top and switches the navigation button between back
 * and close. animating is true from each applyState until its animator set ends.
 */
package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import android.view.View
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.belsaro.DimenResources
import com.belsaro.LinkSession
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.common.extensions.dpToPx
import com.belsaro.common.extensions.getScreenLocation
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.common.extensions.showWithZeroAlpha
import com.belsaro.databinding.SearchResultsBinding
import com.belsaro.ui.global.usecases.SearchUseCase
import com.belsaro.ui.utils.animateAlpha
import com.belsaro.ui.utils.animateTranslationY
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SearchScreen(private val config: LinkSession) {
  lateinit var binding: SearchResultsBinding
  lateinit var analytics: LinkEventTracker
  lateinit var searchUseCase: SearchUseCase
  lateinit var closeSdk: () -> Unit
  lateinit var performSearch: (CharSequence?) -> Unit
  lateinit var coroutineScope: LifecycleCoroutineScope
  /**
   * Set once the doOnLayout block in attach has measured the offsets below; when it is already
   * true on a later attach, the decorations are added at once without measuring again.
   */
  var layoutDone = false
  /**
   * This field and the next two are filled in during the first layout and are public for the
   * SpacingItemDecoration and ScrollHeaderAnimator that attach builds with this screen.
   */
  var headerHeight = 0
  var itemsTopOffset = 0
  var inputTopOffset = 0
  /**
   * Added to the focused header offset; applyState resets it to 0 when entering IDLE.
   */
  var scrollOffset = 0f
  /**
   * Pixels from the root's top to the search input's top; setState captures it when focusing, but
   * only if the root is laid out, so otherwise the old value is used.
   */
  private var inputOffset = 0

  /**
   * True while an applyState animation is running.
   */
  var animating = false
  var state = SearchFocusState.IDLE
    private set
  /**
   * Badge visibility restored in IDLE; FOCUSED always hides the badge.
   */
  var badgeVisible = true

  /**
   * Fades the results list in over 150 ms; returns early when alpha is already exactly 1, so
   * repeated calls don't restart the fade.
   */
  fun showItems() {
    if (binding.resultsList.alpha == 1.0f) {
      return
    }
    val animatorSet = AnimatorSet()
    animatorSet.animateAlpha(binding.resultsList, 1f)
    animatorSet.duration = 150
    animatorSet.start()
  }

  /**
   * Once the root is laid out, the top margin is animated over 300 ms by a TopMarginAnimation on
   * contentLayout; before that it is written straight into resultsList's params, truncated to int
   * (40.7 becomes 40).
   */
  fun setItemsOffset(offset: Float) {
    if (binding.root.isLaidOut) {
      val animation = TopMarginAnimation(binding, offset)
      animation.duration = 300
      animation.interpolator = interpolator
      binding.contentLayout.startAnimation(animation)
    } else {
      val layout = binding.resultsList
      val params = layout.layoutParams as ConstraintLayout.LayoutParams
      val margin = offset.toInt()
      params.setMargins(params.leftMargin, margin, params.rightMargin, params.bottomMargin)
      layout.layoutParams = params
    }
  }

  fun attach(lifecycleOwner: LifecycleOwner) {
    coroutineScope = lifecycleOwner.lifecycleScope
    // Both views start shown but transparent, so the fades can bring them in later.
    binding.divider.showWithZeroAlpha()
    binding.resultsList.showWithZeroAlpha()
    // The input shows only when the session has 10 or more items, so 9 items hide it; this choice
    // also sets the list margins below and in applyState.
    binding.searchInput.isVisible = config.items.size >= 10
    ViewCompat.setZ(binding.headerLayout, 2f)
    ViewCompat.setZ(binding.navigationBar, 3f)
    // Attaching again while FOCUSED keeps the input expanded.
    if (state == SearchFocusState.FOCUSED) {
      binding.searchInput.expandable = true
    }
    // Each link event whose consume() gives a non-null value clears the typed text.
    searchUseCase.linkEvent.observe(
        lifecycleOwner,
        Observer { event -> event.consume()?.let { binding.searchInput.text = "" } })
    setHeaderClickListener()
    binding.run {
      // Losing focus goes back to IDLE only when the input is empty, so typed text keeps the
      // focused layout.
      searchInput.onFocusChanged = { focused ->
        if (focused) {
          setState(SearchFocusState.FOCUSED)
        } else if (searchInput.text.isNullOrEmpty()) {
          setState(SearchFocusState.IDLE)
        }
      }
      searchInput.onTextChanged = performSearch
      // Clearing does something only when search is enabled: it hides the list at once with alpha
      // 0 and leaves FOCUSED.
      searchInput.onClear = {
        if (searchUseCase.searchEnabled) {
          headerLayout.isClickable = false
          resultsList.alpha = 0f
          if (state == SearchFocusState.FOCUSED) {
            setState(SearchFocusState.IDLE)
          }
        }
      }
      val layout = resultsList
      val params = layout.layoutParams as ConstraintLayout.LayoutParams
      // With the input visible, the list sits SEARCH_INPUT_OFFSET higher, 32dp minus 9dp, which is
      // 23dp in pixels; the IDLE branch of applyState uses the same value.
      val topMargin =
          when (searchInput.isVisible) {
            true -> SEARCH_TOP_MARGIN - SEARCH_INPUT_OFFSET
            false -> SEARCH_TOP_MARGIN
          }
      params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
      layout.layoutParams = params
    }
    binding.run {
      val layout = searchInput
      val params = layout.layoutParams as ConstraintLayout.LayoutParams
      // The input's bottom margin is that same 9dp offset.
      params.setMargins(
          params.leftMargin, params.topMargin, params.rightMargin, SEARCH_INPUT_OFFSET)
      layout.layoutParams = params
    }
    if (layoutDone) {
      binding.resultsList.addItemDecoration(SpacingItemDecoration(this))
      binding.resultsList.addOnScrollListener(ScrollHeaderAnimator(this))
    } else {
      // Positions can only be measured once the root has been laid out.
      binding.root.doOnLayout {
        // Root-relative offsets come from subtracting screen positions, so the window's own
        // position cancels out.
        val inputTop = binding.searchInput.getScreenLocation().y
        val rootTop = binding.root.getScreenLocation().y
        val inputOffsetInRoot = inputTop - rootTop
        // Gap from the navigation bar's bottom edge to the title's top, plus 10dp.
        inputTopOffset =
            binding.titleText.getScreenLocation().y -
                (binding.navigationBar.height + binding.navigationBar.getScreenLocation().y) +
                10.dpToPx
        headerHeight = binding.headerLayout.height
        // Input position in the root minus the itemsTopInset dimension; for example 400 minus 48
        // gives 352.
        itemsTopOffset =
            inputOffsetInRoot -
                binding.root.resources.getDimension(DimenResources.itemsTopInset).toInt()
        // Set before the decorations are added, so a later attach adds them without waiting for
        // layout.
        layoutDone = true
        binding.resultsList.addItemDecoration(SpacingItemDecoration(this))
        binding.resultsList.addOnScrollListener(ScrollHeaderAnimator(this))
      }
    }
    // The state is applied before the first search; before layout, applyState runs its animators
    // with zero duration, so the change is instant.
    applyState()
    performSearch(binding.searchInput.text)
  }

  /**
   * A call with the current state returns early, so the animations and the scroll to the top run
   * only on a real change.
   */
  fun setState(state: SearchFocusState) {
    if (state == this.state) {
      return
    }
    if (state == SearchFocusState.FOCUSED && binding.root.isLaidOut) {
      val inputTop = binding.searchInput.getScreenLocation().y
      val rootTop = binding.root.getScreenLocation().y
      inputOffset = inputTop - rootTop
    }
    this.state = state
    applyState()
  }

  /**
   * clearFocus can already fire onFocusChanged; the explicit IDLE switch covers empty text, and
   * setState ignores it when already IDLE.
   */
  fun hideKeyboard() {
    binding.searchInput.clearFocus()
    binding.root.hideKeyboard()
    if (binding.searchInput.text.isEmpty()) {
      setState(SearchFocusState.IDLE)
    }
  }

  /**
   * Wired to the back button in FOCUSED: it empties the text first, so hideKeyboard then sees
   * empty text and goes to IDLE.
   */
  private fun onClearClicked(ignored: View) {
    binding.searchInput.text = ""
    hideKeyboard()
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onCloseClicked(ignored: View) {
    closeSdk()
  }

  private fun onBackClicked(ignored: View) {
    hideKeyboard()
  }

  /**
   * FOCUSED shows a back button that clears the search; any other state shows close, which calls
   * closeSdk.
   */
  fun updateNavigationButton() {
    val navigationBar = binding.navigationBar
    when (state) {
      SearchFocusState.FOCUSED ->
          navigationBar.setBackButtonClickListener(::onClearClicked)
      else -> navigationBar.setCloseButtonClickListener(::onCloseClicked)
    }
  }

  /**
   * A header tap only hides the keyboard, and applyState makes the header clickable only in
   * FOCUSED.
   */
  fun setHeaderClickListener() {
    binding.headerLayout.setOnClickListener(::onBackClicked)
  }

  fun applyState() {
    val animatorSet: AnimatorSet
    when (state) {
      SearchFocusState.FOCUSED -> {
        binding.headerLayout.isClickable = true
        val inset = binding.root.resources.getDimension(DimenResources.focusedHeaderOffset).toInt()
        // For example, scrollOffset 0, inputOffset 400 and inset 50 give -350: the header moves up
        // 350 px and the image gets the opposite translation.
        val offset = scrollOffset - inputOffset + inset
        val hideOffset = -100.dpToPx.toFloat() - offset
        // Both states smooth-scroll to item 0; this is skipped when the list has no layout
        // manager.
        binding.resultsList.layoutManager?.run {
          val scroller = SearchItemSizer(binding.resultsList.context)
          scroller.targetPosition = 0
          startSmoothScroll(scroller)
        }
        setItemsOffset(offset)
        animatorSet = AnimatorSet()
        animatorSet.animateTranslationY(binding.headerLayout, offset)
        animatorSet.animateTranslationY(binding.imageView, -offset)
        animatorSet.animateTranslationY(binding.titleText, hideOffset)
        animatorSet.animateAlpha(binding.titleText, 0.0f)
      }
      SearchFocusState.IDLE -> {
        binding.headerLayout.isClickable = false
        // Reset before the translations below, so IDLE always animates the header and image back
        // to 0.
        scrollOffset = 0f
        binding.resultsList.layoutManager?.run {
          val scroller = SearchItemSizer(binding.resultsList.context)
          scroller.targetPosition = 0
          startSmoothScroll(scroller)
        }
        val top =
            when (binding.searchInput.isVisible) {
              true -> SEARCH_TOP_MARGIN - SEARCH_INPUT_OFFSET
              false -> SEARCH_TOP_MARGIN
            }
        setItemsOffset(top.toFloat())
        animatorSet = AnimatorSet()
        animatorSet.animateTranslationY(binding.headerLayout, scrollOffset)
        animatorSet.animateTranslationY(binding.imageView, -scrollOffset)
        animatorSet.animateTranslationY(binding.titleText, 0f)
        animatorSet.animateAlpha(binding.titleText, 1.0f)
      }
    }
    // Before layout, zero duration applies the end values at once.
    animatorSet.duration = if (binding.root.isLaidOut) 300L else 0L
    animatorSet.interpolator = interpolator
    animatorSet.start()
    // animating goes back to false only when the set's end callback resumes the coroutine; if the
    // lifecycle scope is cancelled first, that line is never reached.
    animating = true
    coroutineScope.launch {
      suspendCancellableCoroutine<Unit> { continuation ->
        animatorSet.doOnEnd {
          // The isActive check keeps a cancelled continuation from being resumed.
          if (continuation.isActive) {
            continuation.resume(Unit)
          }
        }
      }
      animating = false
    }
    binding.navigationBar.connectionsBadgeVisible = (
        when (state) {
          SearchFocusState.FOCUSED -> false
          SearchFocusState.IDLE -> badgeVisible
        })
    // Called last, so the button matches the state just applied.
    updateNavigationButton()
  }

  /**
   * The dpToPx values are computed once, when the companion object is initialised.
   */
  private companion object {
    val interpolator = PathInterpolator(0.3f, 0.1f, 0.3f, 1.0f)
    val SEARCH_TOP_MARGIN = 32.dpToPx
    val SEARCH_INPUT_OFFSET = 9.dpToPx
  }
}
