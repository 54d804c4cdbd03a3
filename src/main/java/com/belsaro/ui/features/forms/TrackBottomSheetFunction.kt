package com.belsaro.ui.features.forms

import com.belsaro.analytics.Analytics
import com.belsaro.analytics.events.AnalyticsEventName

private fun DocUploadSourceViewModel.TrackBottomSheetFunction(): () -> Unit {
    // Each invoke tracks the DOC_UPLOAD_SOURCE screen again.
    return { Analytics.trackScreen(tracker.analytics, AnalyticsEventName.DOC_UPLOAD_SOURCE) }
}
