package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.utils.animateAlpha
import com.belsaro.ui.utils.awaitAnimatorEnd

/**
 * Swaps in a new list of suggestions with a fade. If the grid is laid out and visible, it fades
 * out and the coroutine waits for that to finish. The adapter then gets the new partners and rows,
 * and the grid scrolls to the top and fades back in. If the grid has not been laid out yet, the
 * list is swapped without animation.
 */
internal class SuggestionsRefreshCoroutine(
    private val gridView: SuggestionsGridView,
    private val state: SearchViewController,
    private val items: List<DataPartner>
) {
    suspend operator fun invoke() {
        if (gridView.isLaidOut) {
            if (gridView.alpha != 0f) {
                AnimatorSet().apply {
                    this.animateAlpha(gridView, 0f)
                    duration = 150L
                    start()
                }.also {
                    awaitAnimatorEnd(it)
                }
            }
            // Keeps the layout manager's pending position as the initial scroll offset, or 0 when
            // there is no layout manager.
            gridView.layoutState.initialScrollTopOffset =
                (gridView.layoutManager as SuggestionsGridLayoutManager?)?.pendingPosition ?: 0
        }

        val linkItemsAdapter = state.suggestionsAdapter
        linkItemsAdapter.linkItems = items

        // Three partners give [LinkItem(0), LinkItem(1), LinkItem(2), footer]; an empty list gives
        // no rows, not even the footer.
        linkItemsAdapter.items = listOf(
            (0 until items.size).map { index -> LinkItem(index) },
            if (items.isNotEmpty()) listOf(BottomPromptFooter.INSTANCE) else emptyList()
        ).flatten()
        linkItemsAdapter.notifyDataSetChanged()

        // The fade-in is started but not awaited, so the coroutine returns while it is still
        // running.
        if (gridView.isLaidOut) {
            gridView.scrollToPosition(0)
            AnimatorSet().apply {
                this.animateAlpha(gridView, 1f)
                duration = 150L
                start()
            }
        }
    }
}
