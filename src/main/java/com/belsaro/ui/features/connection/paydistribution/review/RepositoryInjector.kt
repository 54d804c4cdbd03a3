package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope

/**
 * Resolves LinkSession from the component's Koin scope each time it is invoked.
 */
class RepositoryInjector(private val callbacks: ComponentCallbacks) : () -> Any {
    override fun invoke(): Any = callbacks.getKoinScope().get<LinkSession>()
}
