/*
 * A grid layout manager that installs a footer span lookup, gives the bottom prompt footer zero
 * height when the supplied predicate says it is hidden, and reports the bottom edge of the last
 * adapter item through onLastChildLaidOut. The owning grid view supplies both callbacks, so layout
 * results feed back into its padding.
 */
package com.belsaro.ui.features.search

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.ui.utils.SafeGridLayoutManager

internal class SuggestionsGridLayoutManager(
    context: Context,
    spanCount: Int,
    @JvmField val adapter: RecyclerView.Adapter<*>,
    private val onLastChildLaidOut: (Float) -> Unit,
    private val calculateIfBottomPromptIsHidden: (Int, Int) -> Boolean,
) : SafeGridLayoutManager(context, spanCount) {

    /**
     * A pixel offset used by scrollToPosition, not an adapter position.
     */
    var pendingPosition: Int = 0

    init {
        spanSizeLookup = (BottomFooterSpanSizeLookup(this, spanCount))
    }

    @Suppress("UNUSED_PARAMETER")
    override fun scrollToPosition(pos: Int) {
        scrollToPositionWithOffset(0, pendingPosition)
    }

    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        val position = getPosition(child)
        val type = adapter.getItemViewType(position)

        // The bottom prompt footer gets no height while it would be hidden
        super.layoutDecoratedWithMargins(
            child, left, top, right,
            if (type == SearchItemType.BOTTOM_PROMPT_FOOTER.id &&
                calculateIfBottomPromptIsHidden(
                        top, bottom - top
                    )
            ) top else bottom
        )

        // Only the item at the last adapter position reports, and it sends its bottom y (top plus
        // height) as a float.
        val last = this.getPosition(child) == adapter.itemCount - 1
        if (last) {
            onLastChildLaidOut(child.y + child.height)
        }
    }

}
