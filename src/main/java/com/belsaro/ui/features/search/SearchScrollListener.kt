/*
 * Fades the footer in as the results list scrolls vertically, but only while in SEARCH mode.
 */
package com.belsaro.ui.features.search

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal class SearchScrollListener(private val owner: SearchViewController) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (owner.searchState.mode != SearchMode.SEARCH) {
            return
        }
        // Alpha is the scroll offset divided by 40, clamped to 0..1. An offset of 20px gives 0.5,
        // and 40px or more gives 1.
        owner.binding.footerLayout.alpha = max(min(abs(recyclerView.computeVerticalScrollOffset().toDouble() / 40), 1.0), 0.toDouble()).toFloat()
    }
}
