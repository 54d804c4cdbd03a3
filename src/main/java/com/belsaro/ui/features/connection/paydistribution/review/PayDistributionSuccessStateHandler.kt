/*
 * Given the data partner account, asks the success fragment's view model to post a link item state
 * built from the fragment's connection and global state.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.global.models.DataPartnerAccount

/**
 * State handler for PayDistributionSuccessFragment
 */
class PayDistributionSuccessStateHandler(val fragment: PayDistributionSuccessFragment) : (DataPartnerAccount) -> Unit {
    override fun invoke(
        dataPartnerLogo: DataPartnerAccount,
    ) {
        // mappingLiveData must already hold a value or the !! throws, while a null connection
        // value is passed through.
        fragment.viewModel.postLinkItemState(dataPartnerLogo.dataPartner, fragment.connection.subtitle, fragment.globalState.connectionLiveData.value, fragment.globalState.payDistributionState, fragment.globalState.mappingLiveData.value!!, fragment.globalState.requestType)
    }
}
