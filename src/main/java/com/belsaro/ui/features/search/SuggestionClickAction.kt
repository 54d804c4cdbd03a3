package com.belsaro.ui.features.search

import com.belsaro.data.network.responses.ListResponse.DataPartner

/**
 * Click callback that hands one fixed suggestion to the adapter's selection handler.
 */
internal class SuggestionClickAction(
    private val adapter: SearchAdapter,
    private val suggestion: DataPartner
) : Function0<Unit> {
    override fun invoke() {
        adapter.onSelect(suggestion)
    }
}
