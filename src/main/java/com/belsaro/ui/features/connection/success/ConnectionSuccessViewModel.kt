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
import com.belsaro.ui.utils.ConfigFlags

class ConnectionSuccessViewModel(
    private val appState: AppState,
    private val screenEventManager: ConnectionEventTracker,
    private val trackEventManager: LinkEventTracker,
    private val searchUseCase: SearchUseCase
) :
    ViewModel() {
    /**
     * Null unless the account status marks the subtitle visible; a missing status also gives null.
     */
    val selectedName = appState.accountStatus?.subtitle.takeIf { appState.accountStatus?.subtitleVisible == true }
    val hasDetails = appState.accountStatus?.docUploadEnabled ?: false
    val actionLabel = appState.accountStatus?.docUploadButtonTitle ?: "Upload documents"
    /**
     * Throws IllegalStateException at construction if fieldsLiveData holds no value yet.
     */
    val title = Resource(BelsaroStringIds.connectionSuccessTitle, listOf(checkNotNull(appState.fieldsLiveData.value).dataPartner.name))
    val canContinue = appState.config.useManualPopular && ConfigFlags.isAuthFlowRequired(appState.config) && !appState.isTokenExpired
    val connectionId = appState.config.payrollProviderSelectionTitle
    val subtitle: UiString =
        appState.config.searchPopularLinkItems?.let { Text(it) }
            ?: Resource(BelsaroStringIds.connectionSuccessSubtitle)
    /**
     * Same as searchPopularLinkItemsVisible || !canContinue: hidden only when the link items are
     * hidden and continuing is allowed.
     */
    val showBackButton: Boolean =
        !(!appState.config.searchPopularLinkItemsVisible && canContinue)
}
