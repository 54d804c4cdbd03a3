/*
 * Updates the navigation bar's connections badge from a list of account items. It hides the badge
 * when there are no items and no refresh is running. Otherwise it picks the badge state from the
 * items' connection states, and adds one to the count while a refresh is in progress.
 */
package com.belsaro.ui.features.search

import android.view.View
import com.belsaro.ui.components.ActionRequiredState
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.ConnectedState
import com.belsaro.ui.components.InProgressState
import com.belsaro.ui.model.ConnectionState

internal class AccountsBadgeUpdater(
    private val navBar: BelsaroNavigationBar,
    private val fragment: SearchFragment
) : Function1<List<AccountItem>, Unit> {

    /**
     * Example: an empty list while refreshing keeps the badge visible, and with no ACTION_REQUIRED
     * or IN_PROGRESS state it shows ConnectedState(0 + 1), a count of 1.
     */
    override fun invoke(items: List<AccountItem>) {
        val refreshing = fragment.searchState.isRefreshing
        val refreshingCount = if (refreshing) 1 else 0
        navBar.binding.connectionsBadge.apply {
            visibility = if (items.isEmpty() && !refreshing) {
                View.GONE
            } else {
                View.VISIBLE
            }

            val connectionStates = items.map { it.connectedItemStatus }
            // ACTION_REQUIRED outranks IN_PROGRESS, so one item needing action marks the badge
            // even when others are in progress; the connected count uses the full item list,
            // including items whose state is null.
            state = (
                if (connectionStates.contains(ConnectionState.ACTION_REQUIRED)) {
                    ActionRequiredState.INSTANCE
                } else if (connectionStates.contains(ConnectionState.IN_PROGRESS)) {
                    InProgressState.instance
                } else {
                    ConnectedState(items.size + refreshingCount)
                }
            )
        }
    }
}
