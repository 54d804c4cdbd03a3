/*
 * Wraps the fragment's trackScreen call as a no-argument function.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

internal class TrackScreenFunction(private val fragment: PayDistributionEditFragment) : () -> Unit {
    override fun invoke() = fragment.trackScreen()
}
