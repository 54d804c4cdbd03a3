package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoinScope

/** Resolves [LinkEventTracker] from the Koin scope */
class AnalyticsInjector2(val component1: ComponentCallbacks) : () -> LinkEventTracker {
    /**
     * Resolved from the component's Koin scope on every call, with no qualifier or parameters. The
     * result is not cached.
     */
    override fun invoke(): LinkEventTracker {
        return component1.getKoinScope().get(LinkEventTracker::class, null, null)
    }
}
