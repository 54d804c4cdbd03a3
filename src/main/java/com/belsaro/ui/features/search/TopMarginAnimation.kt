/*
 * Animates the results list's top margin from its value when the animation is built to a target
 * margin, rewriting the layout params on each frame.
 */
package com.belsaro.ui.features.search

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsaro.databinding.SearchResultsBinding

class TopMarginAnimation(
    private val binding: SearchResultsBinding,
    private val targetMargin: Float
) : Animation() {

    /**
     * Captured once when the animation is built, so the start is the margin at creation, not at
     * start; params without margins fall back to 0.
     */
    private val startMargin: Int =
        (binding.resultsList.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // Linear interpolation; example: start 0, target 120 and time 0.5 give 60, which is
        // truncated to an int below.
        val currentMargin = startMargin + (targetMargin - startMargin) * interpolatedTime

        val layoutParams = binding.resultsList.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            currentMargin.toInt(),
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        // Setting layoutParams again requests a layout so the new margin takes effect; the cast
        // above requires ConstraintLayout params.
        binding.resultsList.layoutParams = layoutParams
    }

}
