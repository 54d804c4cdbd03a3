/*
 * Measures the laid-out search screen once and derives header thresholds and heights from
 * on-screen positions. It stores them as the controller's layout state and then triggers a
 * suggestions layout update.
 */
package com.belsaro.ui.features.search

import android.view.View
import com.belsaro.DimenResources
import com.belsaro.common.extensions.dpToPx
import com.belsaro.common.extensions.getScreenLocation

internal class SearchLayoutChangeListener2(private val controller: SearchViewController) :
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
        // The listener is removed first so that later layout passes don't recompute the state.
        v.removeOnLayoutChangeListener(this)

        val binding = controller.binding
        val headerLayoutTop = binding.titleText.getScreenLocation().y
        val headerHeight = binding.navigationBar.getScreenLocation().y +
            binding.navigationBar.height

        // This is the distance from the navigation bar's bottom edge to the title, plus 10dp. For
        // example, a title at 300px and a bar ending at 110px gives 190px plus 10dp.
        val thresholdToHideConnectedAccounts = headerLayoutTop - headerHeight + 10.dpToPx
        val top = binding.searchInput.getScreenLocation().y
        // This is the height from the root's top to the search input, which is later reduced by
        // the bottom margin.
        val headerLayoutHeight = top - binding.root.getScreenLocation().y
        val bottomMargin = binding.root.resources.getDimension(DimenResources.headerBottomMargin).toInt()

        val headerHeightWithMargin = binding.headerLayout.height + 25.dpToPx
        val suggestionsHeight = binding.suggestionsGrid.height

        val layoutState = SearchLayoutState(
            headerHeightWithMargin,
            thresholdToHideConnectedAccounts,
            headerLayoutHeight - bottomMargin,
            suggestionsHeight,
            true,
            0
        )
        controller.layoutState = layoutState
        controller.updateSuggestionsLayout()
    }
}
