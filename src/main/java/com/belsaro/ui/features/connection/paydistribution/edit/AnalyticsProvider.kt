/*
 * Supplies a LinkEventTracker by resolving it from Koin, through the given ComponentCallbacks,
 * each time it is invoked.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoin

internal class AnalyticsProvider(
    private val callbacks: ComponentCallbacks
) : () -> LinkEventTracker {

    override fun invoke(): LinkEventTracker = callbacks.getKoin().get()
}
