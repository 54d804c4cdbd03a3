/*
 * Resolves the AccountUseCase from the Koin scope of the given ComponentCallbacks whenever
 * invoked, usable as a lazy initializer.
 */
package com.belsaro.ui.features.connection.connecting

import android.content.ComponentCallbacks
import com.belsaro.ui.global.usecases.AccountUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

internal class KoinLazyUseCase(
    private val callbacks: ComponentCallbacks
) : Function0<AccountUseCase> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): AccountUseCase {
        // Null qualifier and parameters select the default definition.
        return callbacks.getKoinScope().get(
            AccountUseCase::class, null, null
        )
    }
}
