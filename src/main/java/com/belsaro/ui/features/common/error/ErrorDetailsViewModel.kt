package com.belsaro.ui.features.common.error

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.NavArgsErrorDetails

/**
 * ViewModel for error details screen
 *
 * @property screenEventManager event tracking framework
 */
internal class ErrorDetailsViewModel(
    appState: AppState,
    val screenEventManager: ConnectionEventTracker,
) : ViewModel() {

    /**
     * Record if text was copied to clipboard, used for providing
     * visual feedback to users
     */
    val copyStatus = MutableLiveData<Boolean>()

    /** Error model associated with error screen */
    val errorModel: NavArgsErrorDetails = checkNotNull(value = appState.accountState)

    /** Full error */
    val errorTitle = MutableLiveData(errorModel.details)
}
