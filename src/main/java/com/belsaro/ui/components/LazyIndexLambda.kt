package com.belsaro.ui.components

import androidx.compose.foundation.lazy.LazyListState

// 0 while the first visible item is before the target, the scroll offset while the target is
// the first visible item, Int.MAX_VALUE otherwise.
internal fun LazyIndexLambda(listState: LazyListState, targetIndex: Int): () -> Int = {
    val firstVisible = listState.firstVisibleItemIndex
    when {
        firstVisible >= 0 && firstVisible < targetIndex -> 0
        // For example, a target shown first and scrolled 40px into gives 40.
        firstVisible == targetIndex -> listState.firstVisibleItemScrollOffset
        else -> Int.MAX_VALUE
    }
}
