/*
 * Spaces list rows apart and draws a thin line between neighbouring selectable rows. Each row
 * after the first gets an 8 dp top gap. onDrawOver then fills each gap whose rows on both sides
 * the PayDistributionAdapter reports as selectable.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.AppColors
import com.belsaro.common.extensions.dpToPx

internal class SectionDividerDecoration(
    context: Context,
) : RecyclerView.ItemDecoration() {
    private val sectionSpacing = dpToPx(8)
    private val dividerDrawable = ColorDrawable(ContextCompat.getColor(context, AppColors.divider))

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Position 0 gets no gap, so the list starts flush. A row with NO_POSITION (-1), such as
        // one being removed, also gets none.
        when (parent.getChildAdapterPosition(view) > 0) {
            true -> outRect.set(0, sectionSpacing, 0, 0)
            else -> outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val left = parent.paddingLeft + dpToPx(16)
        val right = parent.width - parent.paddingRight - dpToPx(16)
        val childCount = parent.childCount

        for (index in 0 until childCount) {
            // The last visible child has no visible row below it to pair with.
            if (index == childCount - 1) {
                continue
            }
            // With any other adapter type, no dividers are drawn.
            val adapter = parent.adapter as? PayDistributionAdapter ?: break
            val position = parent.getChildAdapterPosition(parent.getChildAt(index))
            if (position == RecyclerView.NO_POSITION ||
                !adapter.isSelectable(position) || !adapter.isSelectable(position + 1)
            ) {
                continue
            }
            val childView = parent.getChildAt(index)
            val childLayoutParams = childView.layoutParams as RecyclerView.LayoutParams

            // Calculate the location of the divider represented by this childView
            val dividerTop =
                (childView.bottom + childLayoutParams.bottomMargin) + (sectionSpacing - dpToPx(1)) / 2
            val dividerBottom = dividerTop + dpToPx(1)

            // Draw the divider represented by this childView
            dividerDrawable.setBounds(left, dividerTop, right, dividerBottom)
            dividerDrawable.draw(c)
        }
        super.onDrawOver(c, parent, state)
    }
}
