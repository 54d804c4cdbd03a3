/*
 * Wraps the caller's type callback in a function object for the sheet's buttons. It reads
 * analytics from the sheet state and calls the caller's callback last.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.analytics.events.AnalyticsEvent2

/** Tracks the chosen allocation type, dismisses the sheet and passes the type on. */
internal class AllocationTypeSelectAction(
    val state: DdsAllocationSheetState,
    val onTypeSelect: (AllocationEditType) -> Unit
) : Function1<AllocationEditType, Unit> {
    override fun invoke(type: AllocationEditType) {
        // Any type other than AMOUNT is reported as "percent".
        state.trackEventManager.analytics.trackEvent(
            event = AnalyticsEvent2.ALLOCATION_TYPE_SELECTED,
            props = mapOf(
                "allocationType" to if (type == AllocationEditType.AMOUNT) "amount" else "percent"
            )
        )
        state.dismiss()
        onTypeSelect(type)
    }
}
