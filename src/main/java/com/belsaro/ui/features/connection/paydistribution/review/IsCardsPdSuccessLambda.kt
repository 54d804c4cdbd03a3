/*
 * Reports whether the suggested card allocation in the current connection data is entire. Returns
 * false when any value along that chain is null.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.global.AppState

class IsCardsPdSuccessLambda(private val fragment: PayDistributionEntireAllocFragment) :
    () -> Boolean {
    override fun invoke(): Boolean =
        (fragment.globalStore.value as AppState).connectionLiveData.value?.distributionMapping?.suggested?.suggestedCardAllocations?.isEntire
            ?: false
}
