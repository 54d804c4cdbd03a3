/*
 * Logs a screen view for the card-restore sheet, with no properties, using the analytics tracker
 * of the given selection store.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.analytics.events.AnalyticsEventName

internal class TrackCardRestoreFunction(private val state: AllocationTypeSelectionStore) :
    Function0<Unit> {

    override fun invoke() {
        state.screenEventManager.analytics.trackScreenNoProps(AnalyticsEventName.DDS_CARD_RESTORE)
    }
}
