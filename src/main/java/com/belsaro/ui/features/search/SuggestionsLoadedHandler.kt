/*
 * Receives loaded DataPartner items and launches SuggestionsRefreshCoroutine with the grid and
 * controller in the owner's lifecycle scope, so invoke returns at once and the refresh is
 * cancelled when the owner is destroyed.
 */
package com.belsaro.ui.features.search

import com.belsaro.data.network.responses.ListResponse.DataPartner

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class SuggestionsLoadedHandler(
    private val owner: LifecycleOwner,
    private val suggestionsGrid: SuggestionsGridView,
    private val controller: SearchViewController,
) : (List<DataPartner>) -> Unit {
    override fun invoke(items: List<DataPartner>) {
        owner.lifecycleScope
            .launch { SuggestionsRefreshCoroutine(suggestionsGrid, controller, items)() }
    }
}
