/*
 * Wraps a clear-search action as a plain no-argument function. Each call launches a coroutine in
 * the given scope. That coroutine calls ClearSearchCoroutine with the list, focus manager, search
 * state, query, expanded, focused and progress values that were captured at construction.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.lazy.x
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.c1
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSearchEffect(
    private val scope: CoroutineScope,
    private val listState: x,
    private val focusManager: FocusManager,
    private val searchState: SearchState,
    private val queryState: c1<String>,
    private val expandedState: c1<Boolean>,
    private val focusedState: c1<Boolean>,
    private val progressState: MutableFloatState,
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so the caller never waits for the clearing. Repeated calls start
        // separate coroutines, and this class does not cancel earlier ones.
        scope.launch {
            ClearSearchCoroutine(
                listState = listState,
                focusManager = focusManager,
                searchState = searchState,
                queryState = queryState,
                expandedState = expandedState,
                focusedState = focusedState,
                progressState = progressState,
            )
        }
    }
}
