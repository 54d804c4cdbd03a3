/*
 * A RecyclerView for the suggestion grid. It can stop touch scrolling and picks three or four
 * columns from the screen width. It keeps a bottom padding, stored in layoutState, large enough
 * for the content to scroll up to the header pin threshold. setup must be called once before use.
 * It wires the layout manager back into this view: the last child's bottom edge drives
 * applyBottomPadding, and the footer height asks calculateIfBottomPromptIsHidden.
 */
package com.belsaro.ui.features.search

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.common.extensions.dpToPx
import kotlin.math.max

internal class SuggestionsGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var scrollEnabled = true

    var positionChangeOutcomeListener: SearchLayoutListener? = null

    var firstScroll = true

    var layoutState: SearchLayoutState = SearchLayoutState.EMPTY

    /**
     * The scroll offset measured from above the header, because the header height with margin is
     * added.
     */
    val scrollPositionY: Int
        get() = computeVerticalScrollOffset() + layoutState.headerHeightWithMargin

    /**
     * Only touch input is gated: returning false leaves the event unconsumed, so the grid cannot
     * be dragged.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (scrollEnabled) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    /**
     * Example: with scrollPositionY 500, gridPositionStart 1200, height 2000, heightToFill 200 and
     * initialScrollTopOffset 100, the check is 1700 < 1800, which is true, so the footer gets no
     * height.
     */
    internal fun calculateIfBottomPromptIsHidden(gridPositionStart: Int, heightToFill: Int): Boolean =
        scrollPositionY + gridPositionStart < height - heightToFill / 2 - layoutState.initialScrollTopOffset

    /**
     * Example: with height 1800, thresholdToPinHeader 200, scroll position 300 and dy 1400, the
     * padding is 1800 + 200 − 1700 = 300px. It never goes below 32dp. The value is stored so a
     * later setup starts from it.
     */
    internal fun applyBottomPadding(dy: Float) {
        val scrollPosition = scrollPositionY
        layoutState.lastScrollOffset = max(
            a = height + layoutState.thresholdToPinHeader - (scrollPosition + dy).toInt(),
            b = 32.dpToPx
        )
        setPaddingRelative(
            paddingStart,
            paddingTop,
            paddingEnd,
            layoutState.lastScrollOffset
        )
    }

    infix fun setup(adapter: Adapter<ViewHolder>) {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Uses the system display metrics in dp. For example, 1080px at density 2.75 is about
        // 392.7dp, which is at least 390, so four columns are used.
        val widthDP = displayMetrics.let { it.widthPixels / it.density }
        val is4Cols = widthDP >= 390f
        val cols = if (is4Cols) 4 else 3

        val padding = resources.getDimension(
            if (is4Cols) R.dimen.suggestions_grid_padding_four_columns
            else R.dimen.suggestions_grid_padding_three_columns
        )
            .toInt()

        // Used only to derive sideSpacing, which is 30dp minus the horizontal padding.
        val top = 30.dpToPx
        val bottom = layoutState.lastScrollOffset

        setPaddingRelative(
            padding,
            paddingTop,
            padding,
            bottom
        )

        layoutManager = SuggestionsGridLayoutManager(
            context,
            cols,
            adapter,
            ::applyBottomPadding,
            ::calculateIfBottomPromptIsHidden
        )
        addItemDecoration(
            SuggestionsItemDecoration(
                cols,
                firstRowTopSpacing = layoutState.headerHeightWithMargin,
                rowSpacing = (if (is4Cols) 13 else 9).dpToPx,
                columnSpacing = 8.dpToPx,
                sideSpacing = top - padding
            )
        )
        addOnScrollListener(SuggestionsGridScrollListener(this@SuggestionsGridView))
        // The adapter is set last, after the layout manager and decoration are in place.
        this@SuggestionsGridView.adapter = adapter
    }
}
