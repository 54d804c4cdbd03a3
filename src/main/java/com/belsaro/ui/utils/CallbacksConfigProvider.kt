/*
 * Supplier that fetches the LinkSession from the Koin container reachable through the given
 * component callbacks, doing a new lookup on every invoke.
 */
package com.belsaro.ui.utils

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoin

/**
 * Returns [LinkSession] provided by a [callbacks].
 */
internal class CallbacksConfigProvider(private val callbacks: ComponentCallbacks) :
    (() -> com.belsaro.LinkSession) {
    override fun invoke(): com.belsaro.LinkSession = callbacks.getKoin().get()
}
