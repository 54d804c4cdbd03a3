/*
 * Suspending routine that resets an animated search: it makes sure searching is flagged, clears
 * focus and the query, then animates the list back by the stored offset. The shared MutableState
 * flags are written in a fixed order, and the clear-button flag stays true only while the scroll
 * runs.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.analytics.trackEvent
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Clears the search query and scrolls the list back by the stored offset.
 */
suspend fun clearSearch(
    listState: LazyListState,
    focusManager: FocusManager,
    state: SearchState,
    isSearchingCheck: MutableState<Boolean>,
    showClearButtonState: MutableState<Boolean>,
    isAnimatingState: MutableState<Boolean>,
    offsetState: MutableFloatState,
) {
    val isSearching = isSearchingCheck.value
    val animSpec = scrollAnimationSpec

    // When searching was not yet flagged, the flag is raised first and the routine waits 300 ms
    // before continuing.
    if (isSearching) {
        listState.m(0)
    } else {
        isSearchingCheck.value = true

        delay(300.toDuration(DurationUnit.MILLISECONDS))
    }

    showClearButtonState.value = true
    focusManager.clearFocus()

    state.query.value = ""
    state.analytics?.run {
        analytics.trackEvent(AnalyticsEvent2.SEARCH_CANCELED)
    }

    isAnimatingState.value = false

    // A stored offset of 120f scrolls by -120f; animateScrollBy suspends until the animation ends,
    // so the flag below resets only afterwards.
    listState.animateScrollBy(-offsetState.floatValue, animSpec)
    showClearButtonState.value = false
}
