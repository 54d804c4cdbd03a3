/*
 * Pushes the first adapter item down by the screen's header height through a top offset; every
 * other item gets no extra offset.
 */
package com.belsaro.ui.features.search

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SpacingItemDecoration(val layout: SearchScreen) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // getChildAdapterPosition gives NO_POSITION (-1) for views without a position, such as
        // ones being removed; these fall through with no offset.
        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.set(0, layout.headerHeight, 0, 0)
            }
        }
    }
}
