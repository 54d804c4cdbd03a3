/*
 * Reloads connections and then rebuilds the items, in that order, so the items come from fresh
 * connection data.
 */
package com.belsaro.ui.features.userprofile

internal class AccountsRefreshJob(private val viewModel: UserProfileViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.itemAndAccountLoader.refreshConnections()
        viewModel.refreshItems()
    }
}
