/*
 * Rebuilds the pay distribution list adapter from the fragment's view model each time it is
 * invoked, installs it on the fragment's recycler view and redraws every row.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.lifecycle.lifecycleScope
import com.belsaro.ui.features.connection.paydistribution.models.Amount

internal class AdapterRefreshAction(private val fragment: PayDistributionEditFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Editing is on when there are more card allocations than visible bank values, e.g. 3
        // against 2. The one other case needs exactly 2 allocations, one Amount and one non-Amount
        // visible value, and exactly one removed bank item.
        fragment.adapter = PayDistributionAdapter(
            lifecycleScope = fragment.lifecycleScope,
            bankItems = fragment.viewModel.bankValueItems,
            activeItems = fragment.viewModel.visibleBankValues,
            cardItems = fragment.viewModel.cardAllocationItems.toMutableList(),
            scales = fragment.viewModel.decimalScales,
            isEditable = fragment.viewModel.cardAllocationCount > fragment.viewModel.visibleBankValues.size ||
                (fragment.viewModel.cardAllocationCount == 2 &&
                    fragment.viewModel.visibleBankValues.count { it.splitType is Amount } == 1 &&
                    fragment.viewModel.visibleBankValues.count { it.splitType !is Amount } == 1 &&
                    fragment.viewModel.bankValueItems.count { it.isRemoved } == 1),
            payDistributionAdapterListener = fragment,
        )
        // When recyclerView is null, the new adapter is stored on the fragment but not shown.
        fragment.recyclerView?.adapter = fragment.adapter
        fragment.adapter?.notifyDataSetChanged()
    }
}
