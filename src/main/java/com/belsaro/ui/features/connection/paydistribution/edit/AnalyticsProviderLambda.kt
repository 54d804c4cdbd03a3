/*
 * Resolves a ConnectionEventTracker from the Koin scope of the given component, with no qualifier
 * or parameters; as a lazy initializer, it runs on first access.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.content.ComponentCallbacks
import com.belsaro.analytics.ConnectionEventTracker
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

internal class AnalyticsProviderLambda(private val callbacks: ComponentCallbacks) :
    Lambda<ConnectionEventTracker>(0), () -> ConnectionEventTracker {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): ConnectionEventTracker {
        return callbacks.getKoinScope().get(ConnectionEventTracker::class, null, null)
    }
}
