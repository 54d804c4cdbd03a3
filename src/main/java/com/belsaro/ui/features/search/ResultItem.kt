package com.belsaro.ui.features.search

/**
 * Item holding a search result
 */
internal data class ResultItem(
    val item: AccountItem
) : SearchResult() {

    /**
     * The id passed to SearchResult is the data partner id.
     */
    override fun toString() = "ResultItem(item=$item)"
}
