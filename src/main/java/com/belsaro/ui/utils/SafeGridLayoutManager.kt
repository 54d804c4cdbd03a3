package com.belsaro.ui.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A GridLayoutManager that records the height of every laid out item so that the
 * vertical scroll offset can be computed for items of differing heights.
 */
open class SafeGridLayoutManager : GridLayoutManager {

    /**
     * Keyed by adapter position and filled only after layouts. A position keeps its last measured
     * height until it is laid out again.
     */
    val itemHeights = mutableMapOf<Int, Int>()

    /**
     * One span, vertical, not reversed: this behaves like a list.
     */
    constructor(context: Context) : super(context, VERTICAL, 1, false)

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    override fun supportsPredictiveItemAnimations(): Boolean = false

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view != null) {
                val position = getPosition(view)
                val height = view.height

                itemHeights[position] = height
            }
        }
    }

    /**
     * Offset is the sum of recorded row heights (tallest item per row) above the first child plus how far that child sits
     * above the top. Example: first child at position 3, y = -40, heights 100, 120, 80 gives 340.
     */
    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        val firstView = getChildAt(0) ?: return 0

        val firstViewPos = getPosition(firstView)
        val topPx = -firstView.y.toInt()
        var offset = topPx
        var rowHeight = 0
        for (i in 0 until firstViewPos) {
            if (spanSizeLookup.getSpanIndex(i, spanCount) == 0) {
                offset += rowHeight
                rowHeight = 0
            }
            // Positions never laid out count as 0.
            rowHeight = maxOf(rowHeight, itemHeights[i] ?: 0)
        }
        offset += rowHeight
        return offset
    }
}
