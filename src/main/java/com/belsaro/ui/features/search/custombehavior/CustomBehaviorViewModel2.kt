/*
 * Loads the option list for the custom behavior screen. loadHistory resets the given state,
 * fetches search results for the options that name an item, and publishes only the options whose
 * item was found. The other constructor properties are exposed for the screen's fragment and
 * composables to share.
 */
package com.belsaro.ui.features.search.custombehavior

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsaro.ui.features.common.LinkItemBottomSheetsState
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ConnectionInteractor
import kotlinx.coroutines.launch

// Parent viewmodel that holds the shared state of the custom behavior screen
internal class CustomBehaviorViewModel2(
    val appState: AppState,
    val linkItemNavBottomSheetsState: LinkItemBottomSheetsState,
    val fullScreenState: CustomBehaviorViewModel,
    private val itemLoader: ConnectionInteractor
): ViewModel() {

    /**
     * Stops repeat loads when the caller runs again; passing force skips this check.
     */
    private var historyLoaded = false

    fun loadHistory(state: CustomBehaviorViewModel, force: Boolean) {
        if (!historyLoaded || force) {
            historyLoaded = true
            // The history is cleared before the fetch starts.
            state.initializeWithHistory(listOf())

            viewModelScope.launch {
                val config = state.setting
                val items = config.options.mapNotNull { it.item }
                val searchItems = itemLoader.loadConnectionResults(ArrayList(items), appState.tokenExpired)
                state.searchItems = searchItems
                // An option is kept when it has no item or its item matches a loaded data partner
                // id. For example, with items 3 and 7 and only 3 found, the options with no item
                // and the option for 3 remain.
                val valid = state.setting.options.filter { it.item == null || searchItems.map { it.first.dataPartner.id }.contains(it.item) }

                state._options.value = valid
                // Loading ends only after the filtered options are published.
                state.isLoading.value = false
            }
        }
    }
}
