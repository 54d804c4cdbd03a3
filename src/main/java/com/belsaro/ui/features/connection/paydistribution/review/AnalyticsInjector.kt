/*
 * Looks up the LinkEventTracker from the Koin scope of the given component on each call and
 * returns it typed as Any.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class AnalyticsInjector(private val callbacks: ComponentCallbacks) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any = callbacks.getKoinScope().get<LinkEventTracker>()
}
