/*
 * Re-sends the fragment's screen analytics events each time it is invoked.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TrackScreenReference(private val fragment: PayDistributionEditFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.trackScreen()
    }
}
