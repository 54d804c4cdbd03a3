package com.belsaro.ui.features.connection.connecting

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope

/**
 * Resolves LinkSession from the component's Koin scope on every call, without qualifier or
 * parameters.
 */
class KoinLazyDependency(
    private val callbacks: ComponentCallbacks
) : Function0<LinkSession> {
    override fun invoke(): LinkSession {
        return callbacks.getKoinScope().get(
            LinkSession::class, null, null
        )
    }
}
