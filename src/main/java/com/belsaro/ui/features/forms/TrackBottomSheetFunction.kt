/*
 * Builds an action that, on each call, logs the document-upload-source screen without properties
 * through the sheet's analytics.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.Analytics
import com.belsaro.analytics.events.AnalyticsEventName

internal fun DocUploadCancelBottomSheet.TrackBottomSheetFunction(): () -> Unit {
    return { screenEventManager.analytics.trackScreenNoProps(AnalyticsEventName.DOC_UPLOAD_SOURCE) }
}
