package com.belsaro.ui.features.search.grouping

import com.belsaro.ui.components.animatedsearch.AnimatedSearchListScope
import com.belsaro.ui.components.animatedsearch.searchResultItems
import com.belsaro.ui.features.search.AccountItem
import com.belsaro.ui.global.usecases.CantFindLinkItemConfig

internal class AnimatedGroupingSearch(
    private val results: List<AccountItem>,
    private val onItemClick: (AccountItem) -> Unit,
    private val searchText: String,
    private val onHeaderAction: () -> Unit,
    private val cantFindLinkItemConfig: CantFindLinkItemConfig
) : (AnimatedSearchListScope, Boolean) -> Unit {
    /**
     * isExpanded is ignored, so expanded and collapsed states build the same items, with the
     * can't-find row shown and placed as the config says.
     */
    override fun invoke(scope: AnimatedSearchListScope, isExpanded: Boolean) {
        scope.searchResultItems(
            results,
            onItemClick,
            searchText,
            onHeaderAction,
            cantFindLinkItemConfig.visible,
            cantFindLinkItemConfig.atTop
        )
    }
}
