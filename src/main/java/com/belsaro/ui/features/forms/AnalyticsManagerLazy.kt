/*
 * Resolves a ConnectionEventTracker through Koin from the held component callbacks each time it is
 * invoked.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventTracker
import org.koin.android.ext.android.get

internal class AnalyticsManagerLazy(private val callbacks: ComponentCallbacks) : () -> ConnectionEventTracker {
    override fun invoke(): ConnectionEventTracker {
        return callbacks.get<ConnectionEventTracker>()
    }
}
