/*
 * Resolves the Analytics instance from the Koin container reached through the given component
 * callbacks. It looks the instance up again on every invoke, with no qualifier or parameters.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.analytics.Analytics
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin

internal class AnalyticsProviderLazy(
    val callbacks: ComponentCallbacks,
) : Lambda<Analytics>(0), Function0<Analytics> {
    override fun invoke(): Analytics = callbacks.getKoin().get(Analytics::class, null, null)
}
