/*
 * Builds a suspend CoroutineScope lambda that, when run, hands the list, query, progress and
 * expanded values to searchState.runFocusSequence. Building the lambda starts nothing, and the
 * lambda does not use its scope receiver.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.lazy.x
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.c1
import kotlinx.coroutines.CoroutineScope

fun SearchEffectCoroutine(
    searchState: SearchState,
    listState: x,
    queryState: c1<String>,
    progressState: MutableFloatState,
    expandedState: c1<Boolean>,
): suspend CoroutineScope.() -> Unit =
    {
        searchState.runFocusSequence(
            listState = listState,
            queryState = queryState,
            progressState = progressState,
            expandedState = expandedState,
        )
    }
