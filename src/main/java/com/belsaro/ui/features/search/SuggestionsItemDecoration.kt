/*
 * Sets per-item spacing for the suggestion grid. The bottom prompt footer gets sideSpacing on both
 * sides and 32dp above. Other items get half the column spacing on inner edges only, the first-row
 * spacing on the top row and no bottom offset.
 */
package com.belsaro.ui.features.search

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.common.extensions.dpToPx

internal class SuggestionsItemDecoration(
    private val spanCount: Int,
    private val firstRowTopSpacing: Int,
    private val rowSpacing: Int,
    private val columnSpacing: Int,
    private val sideSpacing: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        with(outRect) {
            val position = parent.getChildAdapterPosition(view)
            // Without an adapter, outRect is left unchanged.
            val adapter = parent.adapter ?: return
            val type = adapter.getItemViewType(position)

            if (type == SearchItemType.BOTTOM_PROMPT_FOOTER.id) {
                set(sideSpacing, 32.dpToPx, sideSpacing, 0)
                return
            }

            // Example: with spanCount 4 and position 5, col is 1, so the item is neither first nor
            // last; with 8dp columnSpacing it gets 4dp on each side and rowSpacing above.
            val firstRow = position < spanCount
            val col = position % spanCount
            val lastCol = col == spanCount - 1
            set(
                if (col == 0) 0 else columnSpacing / 2,
                if (firstRow) firstRowTopSpacing else rowSpacing,
                if (lastCol) 0 else columnSpacing / 2,
                0
            )
        }
    }

}
