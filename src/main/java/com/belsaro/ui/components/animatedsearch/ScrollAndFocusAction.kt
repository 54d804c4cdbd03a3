/*
 * Turns a click into a coroutine launch. invoke starts ClearSearchCoroutine in coroutineScope with
 * the captured list, focus and state holders, and returns without waiting for it.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches [ClearSearchCoroutine] in the given scope.
 */
internal class ScrollAndFocusAction(
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val focusManager: FocusManager,
    private val searchState: SearchState,
    private val queryState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
    private val progress: MutableFloatState,
) : () -> Unit {

    override fun invoke() {
        // launch returns at once, so the state changes happen after the click handler ends.
        // Cancelling coroutineScope also cancels a clearing still in progress.
        coroutineScope.launch {
            // A new ClearSearchCoroutine is built on each click from the same captured references.
            ClearSearchCoroutine(
                listState = listState,
                focusManager = focusManager,
                searchState = searchState,
                queryState = queryState,
                expandedState = expandedState,
                visibleState = visibleState,
                progress = progress,
            ).invoke()
        }
    }
}
