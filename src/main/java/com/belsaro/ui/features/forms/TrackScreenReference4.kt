/*
 * Function reference to FormViewModel2.trackScreen; calling it casts the receiver to that type and
 * calls the method.
 */
package com.belsaro.ui.features.forms

import kotlin.jvm.internal.FunctionReferenceImpl

class TrackScreenReference4(receiver: Any?) : FunctionReferenceImpl(0, receiver, FormViewModel2::class.java, "trackScreen", "trackScreen()V", 0), Function0<Unit> {
    override fun invoke() {
        (receiver as FormViewModel2).trackScreen()
    }
}
