/*
 * Resolves a ConsentLinkBuilder from Koin through the given component callbacks on each invoke.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.ComponentCallbacks
import com.belsaro.ui.utils.ConsentLinkBuilder
import org.koin.android.ext.android.get

internal class KoinServiceLookup(
    val callbacks: ComponentCallbacks,
) : () -> ConsentLinkBuilder {

    override fun invoke(): ConsentLinkBuilder {
        // Koin infers the requested type from the return type, so get() needs no type argument.
        return callbacks.get()
    }
}
