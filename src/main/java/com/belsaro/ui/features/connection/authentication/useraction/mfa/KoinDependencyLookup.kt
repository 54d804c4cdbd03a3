package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.get

/**
 * Looks up the [LinkSession] from the Koin scope of the given owner.
 */
internal class KoinDependencyLookup(
    private val owner: ComponentCallbacks
) : () -> LinkSession {
    /**
     * Looks up on each call, so the session comes from the owner's Koin scope at that moment.
     */
    override fun invoke(): LinkSession {
        return owner.get()
    }
}
