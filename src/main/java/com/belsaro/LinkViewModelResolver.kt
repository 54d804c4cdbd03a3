/*
 * Resolves the LinkSession from the given component's Koin scope whenever invoked.
 */
package com.belsaro

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class LinkViewModelResolver(private val callbacks: ComponentCallbacks) : Function0<LinkSession> {
    /**
     * No qualifier or parameters are used.
     */
    override fun invoke(): LinkSession = callbacks.getKoinScope().get(LinkSession::class, null, null)
}
