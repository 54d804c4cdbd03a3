/*
 * Forwards to the fragment's trackScreen as a no-argument function object.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

internal class TrackScreenAction(private val fragment: PayDistributionEditFragment) : () -> Unit {
    override fun invoke() {
        fragment.trackScreen()
    }
}
