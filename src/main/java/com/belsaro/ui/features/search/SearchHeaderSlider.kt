/*
 * Reacts to slide events only in SUGGESTIONS mode. It stores the negated offset as the header
 * offset in the search state, then moves the header up and the image down by the same amount.
 */
package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import com.belsaro.ui.utils.animateAlpha
import com.belsaro.ui.utils.animateTranslationY

internal class SearchHeaderSlider(
    val owner: SearchViewController
) : SearchLayoutListener {

    override fun onSlide(slideOffset: Float) {
        if (owner.searchState.mode != SearchMode.SUGGESTIONS) {
            return
        }

        val headerOffset = -slideOffset
        owner.searchState.headerOffset = headerOffset

        // Zero duration applies both translations at once, so the views follow the slide directly.
        // Example: slideOffset 40 moves the header to -40 and the image to 40.
        AnimatorSet().apply {
            this.animateTranslationY(owner.binding.headerLayout, headerOffset)
            this.animateTranslationY(owner.binding.imageView, slideOffset)

            duration = 0L
            start()
        }
    }
}
