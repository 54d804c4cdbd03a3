/*
 * Draws the forms navigation bar with a back icon, with its modifier taken from the list's scroll
 * state.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.scrollPosition
import com.belsaro.ui.utils.NavIcon

/**
 * Navigation bar with a back icon
 * and scroll shadow.
 */
@Composable
internal fun FormFilesNavigationBar(scrollState: LazyListState) {
    // The passed list's scroll position drives the bar's modifier, so the shadow follows
    // scrolling.
    NavigationBar(
        navIcon = NavIcon.BACK,
        modifier = scrollState.scrollPosition()
    )
}
