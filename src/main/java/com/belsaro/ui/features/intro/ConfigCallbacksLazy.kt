/*
 * Resolves the LinkSession from Koin on each invoke through the given ComponentCallbacks, with no
 * qualifier or parameters.
 */
package com.belsaro.ui.features.intro

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.get

internal class ConfigCallbacksLazy(val callbacks: ComponentCallbacks): Function0<LinkSession> {
    override fun invoke(): LinkSession {
        return callbacks.get<LinkSession>(null, null)
    }
}
