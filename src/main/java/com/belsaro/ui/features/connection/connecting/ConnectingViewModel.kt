package com.belsaro.ui.features.connection.connecting

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.LinkSession
import com.belsaro.ui.model.LoaderAnimationPhase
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

    var linkItemName: String = ""
    /** The connecting timeout in ms; the timeout warning shows once it has passed. */
    var connectingDurationMs: Int = 0
    /** The pending timeout in ms; the pending error shows once it has passed. */
    var pendingTimeoutMs: Int = 0

    var showTimeoutWarning: Boolean = false
    /** Durations in ms of the loader's phases. */
    var timeouts: List<Int> = emptyList()
    var statusText: String = ""

    // LiveData holders
    val loadingState = MutableLiveData<LoaderAnimationPhase>()
    /**
     * Null is a valid value here and still reaches the combined state.
     */
    val errorState = MutableLiveData<Int?>()
    /** The animated dot index of the header (0 to 3). */
    val dotIndex = MutableLiveData<Int>()
    val timeoutState = MutableLiveData(false)

    // Combined state for observation
    val combinedState = MediatorLiveData<Pair<LoaderAnimationPhase, Int>>().apply {
        // All three sources share one updater, so any change to loading, dot index or timeout
        // recomputes the combined value.
        val update = UpdateConnectingState(this@ConnectingViewModel, this)
        addSource(loadingState, FunctionObserver(InvokeOnPhaseChange(update)))
        addSource(dotIndex, FunctionObserver(InvokeOnIntChange(update)))
        addSource(timeoutState, FunctionObserver(InvokeOnBooleanChange(update)))
    }
}
