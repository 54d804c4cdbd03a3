/*
 * Each invoke resolves a LinkSession from the component's Koin scope, and this class holds no
 * cached instance between calls.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/** Resolves [LinkSession] from the Koin scope */
internal class AccountInjectorFactory(val component1: ComponentCallbacks) : () -> LinkSession {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): LinkSession {
        // Koin throws if no LinkSession definition can be resolved in that scope.
        return component1.getKoinScope().get(LinkSession::class, null, null)
    }
}
