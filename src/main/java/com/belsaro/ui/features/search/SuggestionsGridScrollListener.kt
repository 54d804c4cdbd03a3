/*
 * Syncs the search header with the suggestions grid's scroll. It updates connection badge
 * visibility, slides the header by the clamped scroll position, stores that position negated in
 * the layout manager, and logs the first real scroll.
 */
package com.belsaro.ui.features.search

import androidx.recyclerview.widget.RecyclerView
import com.belsaro.analytics.events.AnalyticsEvent2
import kotlin.math.min

internal class SuggestionsGridScrollListener(
    private val gridView: SuggestionsGridView,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val scrollPosition = gridView.scrollPositionY
        // Each step here assumes the listener is a SearchHeaderSlider, since the cast
        // throws for any other type. With no listener, badge state is not updated.
        gridView.positionChangeOutcomeListener?.let { listener ->
            val badgeVisible = scrollPosition < gridView.layoutState.thresholdToHideConnectedAccounts
            val searchState = (listener as SearchHeaderSlider).owner.searchState
            // The badge is visible while the scroll position is below
            // thresholdToHideConnectedAccounts; in SEARCH mode the navigation bar badge stays
            // hidden regardless.
            searchState.connectionsBadgeVisible = badgeVisible
            searchState.binding.navigationBar.connectionsBadgeVisible = (
                when (searchState.mode) {
                    SearchMode.SEARCH -> false
                    SearchMode.SUGGESTIONS -> searchState.connectionsBadgeVisible
                }
            )
        }

        // Clamped to 0..thresholdToPinHeader. For example, a scroll of 250 with a threshold of 200
        // gives 200, so pendingPosition becomes -200.
        val alphaValue = min(scrollPosition.toFloat(), gridView.layoutState.thresholdToPinHeader.toFloat()).coerceAtLeast(0f)
        gridView.positionChangeOutcomeListener?.onSlide(alphaValue)
        // Requires the grid's layout manager to be a SuggestionsGridLayoutManager, or the cast
        // throws.
        val orientation = gridView.layoutManager as SuggestionsGridLayoutManager
        orientation.pendingPosition = -alphaValue.toInt()

        if (gridView.firstScroll && scrollPosition > 0) {
            gridView.positionChangeOutcomeListener?.let { listener ->
                (listener as SearchHeaderSlider).owner.trackEventManager.analytics
                    .trackEventNoProps(AnalyticsEvent2.SCROLL_USED)
            }
            // Cleared even without a listener, so that first scroll then goes unlogged.
            gridView.firstScroll = false
        }
    }
}
