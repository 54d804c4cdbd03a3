/*
 * Holds the navigation icon for the document preview, which is chosen once at construction from a
 * saved-state flag.
 */
package com.belsaro.ui.features.forms

import androidx.lifecycle.SavedStateHandle
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.NavIconKt

internal class DocumentPreviewViewModel(savedStateHandle: SavedStateHandle, val screenEventManager: ConnectionEventTracker
) : BaseViewModel() {
    val uploadMode = run {
        // A missing flag counts as false, so navIconFor then receives true.
        val isDetails = savedStateHandle.get<Boolean>("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT") ?: false
        NavIconKt.navIconFor(!isDetails)
    }
}
