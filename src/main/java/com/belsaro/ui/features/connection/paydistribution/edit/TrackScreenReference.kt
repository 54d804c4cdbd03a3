package com.belsaro.ui.features.connection.paydistribution.edit

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to trackScreen on the fragment, passed to the card remove sheet as a callback.
 */
class TrackScreenReference(fragment: PayDistributionEditFragment) :
    FunctionReferenceImpl(0, fragment, PayDistributionEditFragment::class.java, "trackScreen", "trackScreen()V", 0),
    () -> Unit {

    override fun invoke() {
        (receiver as PayDistributionEditFragment).trackScreen()
    }
}
