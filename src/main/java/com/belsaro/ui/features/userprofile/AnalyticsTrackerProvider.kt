/*
 * Supplies a LinkEventTracker by asking the Koin scope tied to the given ComponentCallbacks for
 * that type on each invoke, with no qualifier and no parameters.
 */
package com.belsaro.ui.features.userprofile

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import kotlin.jvm.internal.Lambda

internal class AnalyticsTrackerProvider(
    private val callbacks: ComponentCallbacks
) : Lambda<LinkEventTracker>(0), Function0<LinkEventTracker> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): LinkEventTracker {
        return callbacks.getKoinScope().get(LinkEventTracker::class, null, null)
    }

}
