/*
 * Gets a CustomTabsLauncher from Koin through the given component each time it is invoked, not
 * when it is built.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.ComponentCallbacks
import com.belsaro.ui.utils.CustomTabsLauncher
import org.koin.android.ext.android.get

internal class CustomTabsLauncherProvider(private val owner: ComponentCallbacks) : () -> CustomTabsLauncher {
    override fun invoke() = owner.get<CustomTabsLauncher>()
}
