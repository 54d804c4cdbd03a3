/*
 * Resolves a LinkEventTracker from Koin on each invoke call through the given ComponentCallbacks,
 * without qualifier or parameters.
 */
package com.belsaro.ui.features.intro

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.get

internal class AnalyticsHandleLazy(val callbacks: ComponentCallbacks): Function0<LinkEventTracker> {
    override fun invoke(): LinkEventTracker {
        return callbacks.get<LinkEventTracker>(null, null)
    }
}
