package com.belsaro.ui.features.connection.authentication.login

import android.content.ComponentCallbacks
import com.belsaro.ui.global.usecases.SearchUseCase
import org.koin.android.ext.android.get

/**
 * Resolves the [SearchUseCase] from the Koin scope of the given component.
 */
internal class ComponentUseCaseProvider(val callbacks: ComponentCallbacks) : () -> SearchUseCase {
    /**
     * The lookup runs on every invocation; the result is never cached.
     */
    override fun invoke(): SearchUseCase = callbacks.get<SearchUseCase>()
}
