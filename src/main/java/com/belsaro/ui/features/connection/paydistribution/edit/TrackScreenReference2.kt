/*
 * Function object that forwards each call to the fragment's trackScreen.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

/** Analytics tracking block */
internal class TrackScreenReference2(
    private val receiver: PayDistributionEditFragment
) : Function0<Unit> {
    override fun invoke() {
        receiver.trackScreen()
    }
}
