/*
 * Fetches the LinkSession from the Koin scope of the given ComponentCallbacks owner on every call,
 * with no qualifier or parameters.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

private class KoinInstanceProvider(
    private val componentCallbacks: ComponentCallbacks,
) : Function0<LinkSession> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): LinkSession {
        val scope = componentCallbacks.getKoinScope()
        return scope.get(LinkSession::class, null, null)
    }
}
