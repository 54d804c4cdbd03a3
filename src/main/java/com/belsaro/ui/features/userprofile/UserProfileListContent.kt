package com.belsaro.ui.features.userprofile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belsaro.ui.global.models.UiString

internal class UserProfileListContent(
    private val lazyListState: LazyListState,
    private val headerHeight: State<Dp>,
    private val items: List<UserProfileAccountItem>,
    private val documentsItem: DocumentsItem?,
    private val appStateModel: UiString,
    private val viewModel: UserProfileState,
    private val itemRenderer: (String) -> Unit,
    private val onDocumentsClick: () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // The same 20 is applied to the start and end padding.
        val horizontalPadding = 20f
        // Bottom padding leaves room for the header plus a fixed gap
        val bottomPadding = headerHeight.value + 24.dp
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            contentPadding = PaddingValues(start = horizontalPadding.dp, end = horizontalPadding.dp, bottom = bottomPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = LazyListContentBuilder(items, documentsItem, appStateModel, viewModel, itemRenderer, onDocumentsClick),
        )
    }
}
