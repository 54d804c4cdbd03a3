/*
 * Sends the payroll-provider click event for the tapped item, with the item's 1-based rank in the
 * view model's current list.
 */
package com.belsaro.ui.features.search.payrollproviders

import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.ui.features.search.AccountItem

internal class PayrollProviderClickTracker(
    private val fragment: PayrollProvidersFragment,
    private val selection: AccountItem
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.viewModel
        val itemId = selection.dataPartner.id
        val rank = viewModel.items.indexOfFirst {
            it.id == itemId
        }.let {
            // indexOfFirst gives -1 when the partner's id is not in items, which sends a null
            // rank. Otherwise the zero-based index becomes 1-based, so index 2 sends rank 3.
            if (it == -1) {
                null
            } else {
                it + 1
            }
        }
        // term is always sent as null from this click.
        viewModel.trackEventManager.analytics.trackEvent(AnalyticsEvent2.PAYROLL_PROVIDER_ITEM_CLICKED, mapOf("term" to null, "rank" to rank))
    }
}
