/*
 * Holds the suggested distribution and the review screen's LiveData, and hands submission off to
 * SubmitSuggestedDistribution.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.lifecycle.MutableLiveData
import com.belsaro.data.network.responses.SuggestedPayDistributionMapping
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.AccountUseCase

internal class PayDistributionViewModel2(val appState: AppState, val accountUseCase: AccountUseCase) : BaseViewModel() {
    /**
     * Must be assigned before submitAllocation runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var suggestedPayDistribution: SuggestedPayDistributionMapping
    val stateLiveData = MutableLiveData<UiState>()
    val defaultSelection = "none"

    /**
     * The card review the screen shows, set from the account's suggestion.
     */
    val initialAllocation = MutableLiveData<CardReviewUiState>()

    /**
     * Creates a new use case on each call and suspends until its account update returns.
     */
    suspend fun submitAllocation() = SubmitSuggestedDistribution(this)()
}
