package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the list back to the first item when [animate] is set.
 */
internal class ScrollToStartCoroutine(
    private val animate: Boolean,
    private val listState: LazyListState,
) {

    suspend operator fun invoke() {
        if (!animate) return
        // scrollToItem jumps without animation. When animate is false, the scroll position is left
        // unchanged.
        listState.scrollToItem(index = 0)
    }
}
