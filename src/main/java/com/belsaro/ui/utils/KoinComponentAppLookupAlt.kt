/*
 * On each invoke, resolves AppState from the Koin container reached through the ComponentCallbacks
 * stored in an explicit private field; the result is not cached.
 */
package com.belsaro.ui.utils

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoin

internal class KoinComponentAppLookupAlt(
    callbacks: ComponentCallbacks
) : () -> AppState {
    private val callbacks: ComponentCallbacks = callbacks

    override fun invoke(): AppState {
        return callbacks.getKoin().get()
    }
}
