/*
 * Logs a screen view for the card-removal sheet, with no properties, through the sheet state's
 * analytics tracker.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.analytics.events.AnalyticsEventName

internal class TrackCardRemovalFunction(private val state: DdsCardRemovalSheetState) :
    Function0<Unit> {

    override fun invoke() {
        state.screenEventManager.analytics.trackScreenNoProps(AnalyticsEventName.DDS_CARD_REMOVAL)
    }
}
