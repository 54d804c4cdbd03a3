/*
 * Each time it runs, records a screen view for deleting erroneous documents, without properties,
 * through the receiver's analytics.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.AnalyticsEventName

internal class TrackBottomSheetReference(private val receiver: FormBottomSheetTracked)
    : Function0<Unit> {
    override fun invoke() {
        receiver.screenEventManager.analytics.trackScreenNoProps(
            AnalyticsEventName.DELETING_ERRONEOUS_DOCUMENTS
        )
    }

}
