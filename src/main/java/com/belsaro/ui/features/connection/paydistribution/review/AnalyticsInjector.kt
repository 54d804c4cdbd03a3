package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoinScope

/**
 * Resolves LinkEventTracker from the component's Koin scope each time it is invoked.
 */
class AnalyticsInjector(private val callbacks: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = callbacks.getKoinScope().get<LinkEventTracker>()
}
