/*
 * Supplies a SearchUseCase on demand by resolving it from the Koin scope of the given
 * ComponentCallbacks.
 */
package com.belsaro.ui.features.connection.error

import android.content.ComponentCallbacks
import com.belsaro.ui.global.usecases.SearchUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

internal class KoinLazyResolver(private val callbacks: ComponentCallbacks) :
    Function0<SearchUseCase> {
    /**
     * Looks the class up with no qualifier or parameters.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SearchUseCase = callbacks.getKoinScope().get(SearchUseCase::class, null, null)
}
