package com.belsaro.ui.features.search.grouping

import com.belsaro.ui.components.animatedsearch.AnimatedSearchListScope
import com.belsaro.ui.components.animatedsearch.searchResultItems
import com.belsaro.ui.features.search.SearchAdapter
import com.belsaro.ui.global.usecases.CantFindLinkItemConfig

internal class AnimatedGroupingSearch(
    private val results: List<SearchAdapter.Item>,
    private val onItemClick: (SearchAdapter.Item) -> Unit,
    private val searchText: String,
    private val onHeaderAction: () -> Unit,
    private val cantFindLinkItemConfig: CantFindLinkItemConfig
) : (AnimatedSearchListScope, Boolean) -> Unit {
    /**
     * isExpanded is ignored, so expanded and collapsed states build the same items, with the
     * can't-find title and action text taken from the config.
     */
    override fun invoke(scope: AnimatedSearchListScope, isExpanded: Boolean) {
        scope.searchResultItems(
            results,
            onItemClick,
            searchText,
            onHeaderAction,
            cantFindLinkItemConfig.title,
            cantFindLinkItemConfig.actionText,
            2
        )
    }
}
