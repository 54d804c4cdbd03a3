/*
 * Holds state for the entire-paycheck review: app state, interruption bottom sheet state and the
 * account use case. It also holds the suggested mapping that SubmitPayDistributionCoroutine reads
 * when submitting. Screen state flows out through stateLiveData and initialAllocation.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.lifecycle.MutableLiveData
import com.belsaro.data.network.responses.SuggestedPayDistributionMapping
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionState
import com.belsaro.ui.global.usecases.AccountUseCase

internal class PayDistributionEntireAllocViewModel(
    public val appState: AppState,
    public val progressInterruptionBottomSheetState: ProgressInterruptionState,
    public val accountUseCase: AccountUseCase,
) : BaseViewModel() {

    /**
     * Must be assigned before submitAllocation runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var suggestedPayDistribution: SuggestedPayDistributionMapping

    /**
     * Starts with no value until a state is posted.
     */
    public val stateLiveData: MutableLiveData<PayDistributionState> =
        MutableLiveData()

    public var timeoutMillis: Long = 90_000L // 1min 30sec

    internal var pendingInput: String = ""

    /**
     * The entire-paycheck review the screen shows, set from the account's suggestion.
     */
    val initialAllocation = MutableLiveData<UiState>()

    /**
     * Submits the suggested allocation on viewModelScope; the screen moves on without waiting.
     */
    fun submitAllocation() = executeAction(action = SubmitPayDistributionCoroutine(this))
}
