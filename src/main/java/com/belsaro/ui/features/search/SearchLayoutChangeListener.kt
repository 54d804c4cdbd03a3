/*
 * One-shot layout listener that measures header geometry after the screen is laid out. It stores
 * the resulting offsets on the owner, then installs the spacing decoration and the scroll header
 * animator that read them.
 */
package com.belsaro.ui.features.search

import android.view.View
import com.belsaro.R
import com.belsaro.common.extensions.dpToPx
import com.belsaro.common.extensions.getScreenLocation

internal class SearchLayoutChangeListener(private val owner: SearchScreen) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregisters itself first, so the measuring runs only on the first layout pass.
        v.removeOnLayoutChangeListener(this)

        val y1 = owner.binding.searchInput.getScreenLocation().y
        val y2 = owner.binding.root.getScreenLocation().y
        val inputOffset = y1 - y2
        val titleY = owner.binding.titleText.getScreenLocation().y
        val navigationBarY = owner.binding.navigationBar.getScreenLocation().y
        // Gap between the bottom of the navigation bar and the title, plus 10dp. For example, with
        // the title at 300px, the bar at 0px and 200px tall, and 10dp equal to 30px, the offset is
        // 130.
        owner.inputTopOffset =
            titleY - (owner.binding.navigationBar.height + navigationBarY) + 10.dpToPx
        owner.headerHeight = owner.binding.headerLayout.height
        owner.itemsTopOffset =
            inputOffset - owner.binding.root.resources.getDimension(R.dimen.search_top_offset).toInt()
        owner.layoutDone = true
        owner.binding.resultsList.addItemDecoration(SpacingItemDecoration(owner))
        owner.binding.resultsList.addOnScrollListener(ScrollHeaderAnimator(owner))
    }
}
