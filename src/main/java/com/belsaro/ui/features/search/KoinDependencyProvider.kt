/*
 * Supplies an AccountUseCase by resolving it from the Koin scope of the given component on every
 * call, without caching it.
 */
package com.belsaro.ui.features.search

import android.content.ComponentCallbacks
import com.belsaro.ui.global.usecases.AccountUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

internal class KoinDependencyProvider(
   private val callbacks: ComponentCallbacks,
) : () -> AccountUseCase {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): AccountUseCase {
        // No qualifier and no parameters are passed to the lookup.
        return callbacks.getKoinScope().get(AccountUseCase::class, null, null)
    }
}
