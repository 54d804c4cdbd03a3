/*
 * Receives each pair of account items and can't-find settings, rebuilds the adapter's rows from
 * them, and asks the search screen to show its items when the session holds more than one item and
 * results arrived.
 */
package com.belsaro.ui.features.search

import com.belsaro.LinkSession
import com.belsaro.ui.global.usecases.CantFindLinkItemConfig
import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultsCollector(
    private val fragment: SearchFragment
) : FlowCollector<Pair<List<AccountItem>, CantFindLinkItemConfig>> {
    override suspend fun emit(value: Pair<List<AccountItem>, CantFindLinkItemConfig>) {
        val items = value.first
        val config = value.second
        // Rows are rebuilt only while the fragment has an adapter; the showItems check below runs
        // either way.
        fragment.adapter?.let {
            val cantFindEnabled = config.visible
            val cantFindAtTop = config.atTop
            val results = ArrayList<SearchResult>().apply {
                // With visible and atTop both true, two results become [CantFind, R1, R2]; visible
                // without atTop gives [R1, R2, CantFind]; not visible gives just [R1, R2].
                if (cantFindEnabled && cantFindAtTop) {
                    add(CantFindItem.INSTANCE)
                }
                addAll(items.map { ResultItem(item = it) })
                if (cantFindEnabled && !cantFindAtTop) {
                    add(CantFindItem.INSTANCE)
                }
            }
            it.items = results
            it.notifyDataSetChanged()
        }

        val linkSession = fragment.sessionState
        if (linkSession.items.size > 1 &&
            items.isNotEmpty()
        ) {
            fragment.searchScreen.showItems()
        }
    }
}
