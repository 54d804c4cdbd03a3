/*
 * Resolves a ConnectionEventTracker from Koin on each invoke call through the given
 * ComponentCallbacks, with no qualifier or parameters.
 */
package com.belsaro.ui.features.intro

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventTracker
import org.koin.android.ext.android.get

internal class AnalyticsEventLazy(val callbacks: ComponentCallbacks): Function0<ConnectionEventTracker> {
    override fun invoke(): ConnectionEventTracker {
        return callbacks.get<ConnectionEventTracker>(null, null)
    }
}
