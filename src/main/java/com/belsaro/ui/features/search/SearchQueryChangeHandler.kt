/*
 * Runs a search for every text change and fades the title in when the query is blank, and out
 * otherwise.
 */
package com.belsaro.ui.features.search

import android.animation.ObjectAnimator
import android.view.View

internal class SearchQueryChangeHandler(
    private val state: SearchViewController
) : Function1<String, Unit> {
    override fun invoke(searchText: String) {
        state.performSearch(searchText)

        // For example, "  " is blank, so the target alpha is 1 and the title shows, while "ab"
        // gives 0 and the title fades out over 100 ms.
        val alpha = if (searchText.isBlank()) 1f else 0f
        val titleTextAnim = ObjectAnimator.ofFloat(
            state.binding.titleText,
            View.ALPHA,
            alpha
        ).apply {
            duration = 100
            startDelay = 0
        }
        titleTextAnim.start()
    }
}
