package com.belsaro.ui.features.connection.paydistribution.edit

/**
 * Reports the allocation type sheet as opened, through the sheet state's tracker.
 */
internal class TrackBottomSheetReference(private val sheetState: DdsAllocationSheetState) : () -> Unit {
    override fun invoke() {
        val tracker = sheetState.trackEventManager
        tracker.analytics.sendEvent("Allocation Type Selection", emptyMap())
        tracker.uiEventsDispatcher.dispatchUiEvent("allocation type selection - opened")
    }
}
