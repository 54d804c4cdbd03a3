package com.belsaro.ui.features.search

/**
 * Passes the dp value unchanged to the grid's updatePadding.
 */
internal class GridPaddingRef(private val receiver: SuggestionsGridView) : (Float) -> Unit {
    override fun invoke(dp: Float) {
        receiver.updatePadding(dp)
    }
}
