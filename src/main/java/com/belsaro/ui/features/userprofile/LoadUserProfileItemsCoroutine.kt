/*
 * Loads the items for the user profile screen. It first sets the selected documents item. With
 * linked accounts, it then hands off to account polling. Otherwise it lists the app's connections,
 * marks the screen as loading, refreshes the connections and lists them again.
 */
package com.belsaro.ui.features.userprofile

import com.belsaro.BelsaroStringIds
import com.belsaro.ui.global.models.Resource

internal class LoadUserProfileItemsCoroutine(
    private val viewModel: UserProfileViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A DocumentsItem is set only while the app is refreshing. It carries the titled resource
        // with an empty list when linked accounts exist, and null otherwise.
        viewModel.selectedItemState.value = if (viewModel.appState.isRefreshing) {
            DocumentsItem(if (viewModel.hasLinkedAccounts) {
                Resource(BelsaroStringIds.documentsItemTitle, emptyList())
            } else {
                null
            })
        } else {
            null
        }
        if (viewModel.hasLinkedAccounts) {
            // The return means the connection refresh below never runs when there are linked
            // accounts.
            viewModel.executeAction(action = AccountPollingJob(viewModel))
            return
        }
        viewModel.itemsState.value = viewModel.appState.connections.map {
            viewModel.buildItem(it.first, it.second, null)
        }
        viewModel.screenState.value = UserProfileState.TRANSPARENT_STATE
        viewModel.loadingState.value = true
        viewModel.itemAndAccountLoader.refreshConnections()
        // The list is built a second time after the suspending refresh, so it shows the
        // connections as they are after refreshConnections. The first build shows them as they
        // were before.
        viewModel.itemsState.value = viewModel.appState.connections.map {
            viewModel.buildItem(it.first, it.second, null)
        }
    }
}
