package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.analytics.logEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is cast on invoke, so anything other than a DdsAllocationSheetState throws
 * ClassCastException.
 */
class TrackBottomSheetReference(sheetState: Any?) :
    FunctionReferenceImpl(0, sheetState, DdsAllocationSheetState::class.java, "trackBottomSheet", "trackBottomSheet()V", 0),
    () -> Unit {

    override fun invoke() {
        val tracker = (receiver as DdsAllocationSheetState).tracker
        // The sheet opening is sent to both the client and analytics.
        tracker.client.track("Allocation Type Selection", emptyMap())
        tracker.analytics.logEvent("allocation type selection - opened")
    }
}
