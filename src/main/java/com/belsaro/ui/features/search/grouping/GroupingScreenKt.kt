/*
 * Renders the grouping search screen by reading state from GroupingViewModel and passing it to a
 * stateless AnimatedSearch layout. GroupingScreen collects the view model's items-and-filter pair
 * and wires the callbacks, while GroupingContent only arranges what it receives inside Screen.
 */
package com.belsaro.ui.features.search.grouping

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.belsaro.BelsaroStringIds
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.components.Screen
import com.belsaro.ui.components.animatedsearch.AnimatedSearch
import com.belsaro.ui.components.animatedsearch.SearchState
import com.belsaro.ui.global.usecases.CantFindLinkItemConfig
import com.belsaro.ui.features.search.AccountItem
import com.belsaro.ui.utils.NavIcon

@Composable
internal fun GroupingScreen(
    viewModel: GroupingViewModel,
    onItemClick: (AccountItem) -> Unit,
    onActionItemClick: (String) -> Unit
) {
    // The effect is keyed on the view model, so the tracking call runs once per view model
    // instance rather than on every recomposition. The function returned by TrackScreenSuspend is
    // invoked with the effect's coroutine scope.
    LaunchedEffect(viewModel) {
        TrackScreenSuspend(viewModel)(this)
    }
    GroupingContent(
        windowSize = viewModel.windowSizeClass,
        animatedSearchState = viewModel.animatedSearchState,
        searchResult = viewModel.searchResult,
        items = viewModel.groupingItems.collectAsState().value.first,
        filterState = viewModel.groupingItems.collectAsState().value.second,
        onSearchCleared = { onActionItemClick(viewModel.animatedSearchState.text) },
        onItemClick = onItemClick,
        title = viewModel.userName
    )
}

@Composable
fun GroupingContent(
    windowSize: NavIcon,
    animatedSearchState: SearchState,
    searchResult: DataPartner,
    items: List<AccountItem>,
    onItemClick: (AccountItem) -> Unit,
    title: String,
    onSearchCleared: () -> Unit,
    filterState : CantFindLinkItemConfig
) {
    Screen {
        AnimatedSearch(
            navAction = windowSize,
            state = animatedSearchState,
            searchInputHint = stringResource(id = BelsaroStringIds.expandedSearchHint),
            emptySearchTermMessage = stringResource(id = BelsaroStringIds.collapsedSearchHint),
            headerContent = groupingScreenItem(searchResult),
            itemsBuilder = AnimatedGroupingSearch(items, onItemClick, title, onSearchCleared, filterState)
        )
    }
}
