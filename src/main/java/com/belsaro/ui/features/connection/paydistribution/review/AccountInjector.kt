package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope

/** Resolves [LinkSession] from the Koin scope */
class AccountInjector(val component1: ComponentCallbacks) : () -> LinkSession {
    /**
     * Resolved on every call with no qualifier or parameters, and the result is not cached here.
     */
    override fun invoke(): LinkSession {
        return component1.getKoinScope().get(LinkSession::class, null, null)
    }
}
