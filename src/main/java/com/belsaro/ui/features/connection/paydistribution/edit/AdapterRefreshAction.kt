package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.lifecycle.lifecycleScope

internal class AdapterRefreshAction(private val fragment: PayDistributionEditFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Builds a fresh adapter from the current view model state on every refresh.
        fragment.adapter = PayDistributionAdapter(
            coroutineScope = fragment.lifecycleScope,
            bankValueItems = fragment.viewModel.bankValueItems,
            detailsItems = fragment.viewModel.getVisibleBankValues(),
            allocationItems = fragment.viewModel.allocationItems,
            scales = fragment.viewModel.bankItemAllocationScales,
            isEditable = fragment.viewModel.cardAllocationCount > fragment.viewModel.getVisibleBankValues().size ||
                (fragment.viewModel.cardAllocationCount == 2 &&
                    fragment.viewModel.getVisibleBankValues().count { it.allocation.getAllocation().isAmountAllocation() } == 1 &&
                    fragment.viewModel.getVisibleBankValues().count { !it.allocation.getAllocation().isAmountAllocation() } == 1 &&
                    fragment.viewModel.bankValueItems.count { it.isRemoved } == 1),
            router = fragment,
        )
        // With no recycler view, the adapter is stored but not attached.
        fragment.recyclerView?.adapter = fragment.adapter
        fragment.adapter?.notifyDataSetChanged()
    }
}
