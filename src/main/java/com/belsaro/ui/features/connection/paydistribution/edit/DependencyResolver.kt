/*
 * Fetches the LinkSession from the component's Koin scope on every call. The resolver keeps no
 * reference of its own.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

internal class DependencyResolver(
    val callbacks: ComponentCallbacks
) : () -> LinkSession {
    /**
     * The opt-in is required because getKoinScope is marked as Koin internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): LinkSession = callbacks.getKoinScope().get<LinkSession>()
}
