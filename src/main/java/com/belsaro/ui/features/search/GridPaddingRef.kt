package com.belsaro.ui.features.search

/**
 * Passes the dp value unchanged to the grid's applyBottomPadding.
 */
internal class GridPaddingRef(private val receiver: SuggestionsGridView) : (Float) -> Unit {
    override fun invoke(dp: Float) {
        receiver.applyBottomPadding(dp)
    }
}
