package com.belsaro.ui.features.connection.connecting

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.LinkSession
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState

internal class ConnectingViewModel (
    belsaroConfig: LinkSession,
    progressInterruptionBottomSheetState: ProgressInterruptionState
) : ViewModel() {
    val belsaroConfig: LinkSession = belsaroConfig
    val progressInterruptionBottomSheetState: ProgressInterruptionState = progressInterruptionBottomSheetState
    /**
     * Read as milliseconds. The timer text appears only above 20000, and the timeout coroutine
     * delays by this value.
     */
    var elapsedMillis: Int = 0
    var attemptCount: Int = 0

    var showTimeoutWarning: Boolean = false
    var items: List<ConnectionLoaderItem> = emptyList()
    var statusText: String = ""

    // LiveData holders
    val loadingState = MutableLiveData<ConnectingPhase>()
    /**
     * Null is a valid value here and still reaches the combined state.
     */
    val errorState = MutableLiveData<Int?>()
    val timeoutState = MutableLiveData(false)

    // Combined state for observation
    val combinedState = MediatorLiveData<Any?>().apply {
        // All three sources share one updater, so any change to loading, error or timeout
        // recomputes the combined value.
        val update = UpdateConnectingState(this@ConnectingViewModel, this)
        addSource(loadingState, ConnectingViewModelObserver(InvokeOnPhaseChange(update)))
        addSource(errorState, ConnectingViewModelObserver(InvokeOnIntChange(update)))
        addSource(timeoutState, ConnectingViewModelObserver(InvokeOnBooleanChange(update)))
    }
}
