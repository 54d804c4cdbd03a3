/*
 * Function reference to FormBottomSheet.trackBottomSheet; calling it logs a no-property screen
 * event for deleting all documents through the sheet's analytics, and it throws if the receiver is
 * not a FormBottomSheet.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.AnalyticsEventName
import kotlin.jvm.internal.FunctionReferenceImpl

class TrackBottomSheetReference4(receiver: Any?) : FunctionReferenceImpl(0, receiver, FormBottomSheet::class.java, "trackBottomSheet", "trackBottomSheet()V", 0), Function0<Any?> {
    override fun invoke() {
        (receiver as FormBottomSheet).screenEventManager.analytics.trackScreenNoProps(AnalyticsEventName.DELETING_ALL_DOCUMENTS)
    }
}
