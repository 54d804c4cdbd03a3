package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.global.models.DataPartnerAccount

/**
 * State handler for PayDistributionSuccessFragment
 */
class PayDistributionSuccessStateHandler(val fragment: PayDistributionSuccessFragment) : (DataPartnerAccount) -> Unit {
    override fun invoke(
        dataPartnerLogo: DataPartnerAccount,
    ) {
        // Throws if the mapping LiveData has no value yet. Only the data partner is taken from the
        // given account.
        fragment.viewModel.value.postLinkItemState(dataPartnerLogo.dataPartner, fragment.connection.value.subtitle, fragment.globalState.value.connectionLiveData.value, fragment.globalState.value.payDistributionState, fragment.globalState.value.mappingLiveData.value!!, fragment.globalState.value.requestType)
    }
}
