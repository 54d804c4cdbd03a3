/*
 * Holds the success title and subtitle taken from the current form's UI schema. It decides once,
 * at construction, whether document upload is offered, using the session config, a saved
 * navigation flag and the app's token state.
 */
package com.belsaro.ui.features.forms

import androidx.lifecycle.SavedStateHandle
import com.belsaro.LinkSession
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.FormSessionUseCase
import com.belsaro.ui.global.usecases.SearchUseCase
import com.belsaro.ui.utils.isAuthFlowRequired

internal class FormViewModel3(
    config: LinkSession,
    savedStateHandle: SavedStateHandle,
    appState: AppState,
    val formUseCase: FormSessionUseCase,
    val searchUseCase: SearchUseCase,
    val trackEventManager: LinkEventTracker,
    val screenEventManager: ConnectionEventTracker,
) : BaseViewModel() {
    /**
     * Both are read once at construction. The title falls back to empty text if the form state,
     * schema or title is missing, while the subtitle stays nullable.
     */
    val title = formUseCase.formState?.uiSchema?.successTitle ?: ""
    val subtitle = formUseCase.formState?.uiSchema?.successSubtitle

    val canUploadDocument: Boolean

    /**
     * Upload is allowed only if the session needs the auth flow, the saved flag is absent or
     * false, and the token has not expired. The value is not recomputed if the token expires
     * later.
     */
    init {
        val deepLinkContext = savedStateHandle.get<Boolean>("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT") ?: false
        canUploadDocument = isAuthFlowRequired(config) && !deepLinkContext && !appState.isTokenExpired()
    }
}
