/*
 * Resolves a LinkEventTracker from the Koin scope of the given component each time it is invoked.
 */
package com.belsaro

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class AnalyticsTrackerResolver(private val callbacks: ComponentCallbacks) : Function0<LinkEventTracker> {
    /**
     * No qualifier or parameters are passed.
     */
    override fun invoke(): LinkEventTracker = callbacks.getKoinScope().get(LinkEventTracker::class, null, null)
}
