/*
 * Holds the link session config and interruption bottom sheet state, and publishes the screen's
 * title through a TitleUiState LiveData that stays empty until a value is set.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.LinkSession
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState

internal class PayDistributionViewModel(
    public val config: LinkSession,
    public val progressInterruptionBottomSheetState: ProgressInterruptionState,
) : ViewModel() {

    public val uiStateLiveData = MutableLiveData<TitleUiState>()
}
