/*
 * Fetches the LinkSession from the Koin scope of the given ComponentCallbacks on each invoke,
 * usable as a lazy initializer.
 */
package com.belsaro.ui.features.connection.connecting

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

internal class KoinLazyDependency(
    private val callbacks: ComponentCallbacks
) : Function0<LinkSession> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): LinkSession {
        // Unqualified lookup with no parameters.
        return callbacks.getKoinScope().get(
            LinkSession::class, null, null
        )
    }
}
