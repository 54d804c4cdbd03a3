/*
 * Creates a CustomTabsLauncher bound to the Android context registered with Koin; androidContext()
 * throws if no context was registered at startup.
 */
package com.belsaro.di

import com.belsaro.ui.utils.CustomTabsLauncher
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResourceHelperProvider : Function2<Scope, ParametersHolder, CustomTabsLauncher> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = CustomTabsLauncher(context = scope.androidContext())
}
