package com.belsaro.ui.features.connection.paydistribution.edit

internal class AllocationTypeSetter(
    private val receiver: PayDistributionEditViewModel
) : (PayDistributionEditViewModel.SplitType) -> Unit {
    /**
     * The split mode is set before the suggested distribution is reloaded.
     */
    override fun invoke(type: PayDistributionEditViewModel.SplitType) {
        receiver.splitModeLiveData.value = type
        receiver.reloadSuggestedPayDistribution()
    }
}
