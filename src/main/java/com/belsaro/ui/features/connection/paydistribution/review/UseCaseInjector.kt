/*
 * Each invoke resolves a SearchUseCase from the given component's Koin scope, with no instance
 * kept in this class.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.ui.global.usecases.SearchUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/** Resolves [SearchUseCase] from the Koin scope */
internal class UseCaseInjector(val component1: ComponentCallbacks) : () -> SearchUseCase {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SearchUseCase {
        // No qualifier or parameters are passed, so Koin returns the default SearchUseCase binding
        // or throws if none can be resolved.
        return component1.getKoinScope().get(SearchUseCase::class, null, null)
    }
}
