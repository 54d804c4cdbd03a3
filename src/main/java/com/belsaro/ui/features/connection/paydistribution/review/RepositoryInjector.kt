/*
 * Looks up the LinkSession from the Koin scope of the given component on each call and returns it
 * typed as Any.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class RepositoryInjector(private val callbacks: ComponentCallbacks) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any = callbacks.getKoinScope().get<LinkSession>()
}
