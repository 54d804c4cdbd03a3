/*
 * Builds the values a connection-success screen shows, reading the shared AppState's account
 * status and config once, when the ViewModel is created. Nothing is observed afterwards, so every
 * value reflects the state at construction time.
 */
package com.belsaro.ui.features.connection.success

import androidx.lifecycle.ViewModel
import com.belsaro.BelsaroStringIds
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.global.usecases.SearchUseCase
import com.belsaro.ui.utils.isAuthFlowRequired

internal class ConnectionSuccessViewModel(
    val appState: AppState,
    val screenEventManager: ConnectionEventTracker,
    val trackEventManager: LinkEventTracker,
    val searchUseCase: SearchUseCase
) :
    ViewModel() {
    /**
     * The subtitle is kept only when subtitleVisible is exactly true; a null account status or a
     * false flag gives null.
     */
    val selectedName = appState.getAccountStatus()?.subtitle.takeIf { appState.getAccountStatus()?.subtitleVisible == true }
    val hasDetails = appState.getAccountStatus()?.docUploadEnabled ?: false
    val actionLabel = appState.getAccountStatus()?.docUploadButtonTitle ?: "Upload documents"
    /**
     * checkNotNull throws IllegalStateException if fieldsLiveData has no value yet, so this
     * ViewModel must be created only after the fields have loaded.
     */
    val title = Resource(BelsaroStringIds.connectionSuccessTitle, listOf(checkNotNull(appState.fieldsLiveData.value).dataPartner.name))
    /**
     * Continuing needs all three checks to pass: for example, an expired token makes this false
     * even when the config is available.
     */
    val canContinue = appState.config.isAvailable && isAuthFlowRequired(appState.config) && !appState.isTokenExpired()
    val connectionId = appState.config.title
    val subtitle: UiString =
        appState.config.accountLabel?.let { Text(it) }
            ?: Resource(BelsaroStringIds.connectionSuccessSubtitle)
    /**
     * Same as isDismissible || !canContinue: hidden only when the exit is not shown and continuing
     * is allowed.
     */
    val showBackButton: Boolean =
        !(!appState.config.isDismissible && canContinue)
}
