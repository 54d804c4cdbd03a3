/*
 * Keeps the navigation bar's observedScrollPosition as a running sum of vertical scroll deltas. It
 * resets the sum to zero whenever a callback reports no vertical movement.
 */
package com.belsaro.ui.components

import androidx.recyclerview.widget.RecyclerView

internal class ScrollPositionListener(private val navigationBar: BelsaroNavigationBar) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy == 0) {
            navigationBar.observedScrollPosition = 0
        } else {
            navigationBar.observedScrollPosition += dy
        }
    }
}
