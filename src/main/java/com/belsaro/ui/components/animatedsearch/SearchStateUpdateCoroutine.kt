package com.belsaro.ui.components.animatedsearch

import androidx.compose.runtime.MutableState

/**
 * Sets [queryState] to whether the query is non-blank, or to true when [animate] is off.
 */
internal class SearchStateUpdateCoroutine(
    private val animate: Boolean,
    private val query: String,
    private val queryState: MutableState<Boolean>,
) {

    suspend operator fun invoke() {
        // With animate on, a query of only spaces gives false. With animate off, the result is
        // always true.
        val newQueryState = if (animate) query.isNotBlank() else true
        queryState.value = newQueryState
    }
}
