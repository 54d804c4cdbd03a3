/*
 * Each invoke resolves a LinkEventTracker from the given component's Koin scope, with no caching
 * in this class.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/** Resolves [LinkEventTracker] from the Koin scope */
internal class AnalyticsInjector2(val component1: ComponentCallbacks) : () -> LinkEventTracker {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): LinkEventTracker {
        // No qualifier or parameters are passed, so Koin returns the default LinkEventTracker
        // binding or throws if none exists.
        return component1.getKoinScope().get(LinkEventTracker::class, null, null)
    }
}
