/*
 * Builds a DeviceInfo from the Android context registered with Koin; unlike the other provider
 * objects in this package, this one is public.
 */
package com.belsaro.di

import com.belsaro.common.sentry.DeviceInfo
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SentryClientProvider : Function2<Scope, ParametersHolder, DeviceInfo> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DeviceInfo {
        return DeviceInfo(
            context = scope.androidContext()
        )
    }
}
