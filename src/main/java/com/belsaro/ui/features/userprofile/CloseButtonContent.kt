package com.belsaro.ui.features.userprofile

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.scrollPosition
import com.belsaro.ui.utils.NavIcon

internal class CloseButtonContent(private val listState: LazyListState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            // Close icon, with the bar's scroll position taken from the list state.
            NavigationBar(NavIcon.CLOSE, listState.scrollPosition(0))
    }
}
