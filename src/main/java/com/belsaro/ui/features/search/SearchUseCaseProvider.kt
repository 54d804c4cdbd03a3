package com.belsaro.ui.features.search

import android.content.ComponentCallbacks
import com.belsaro.ui.global.usecases.SearchUseCase
import org.koin.android.ext.android.getKoin

/**
 * Looks up the SearchUseCase in the Koin container reachable from the given component, once per
 * invocation.
 */
internal class SearchUseCaseProvider(
    private val fragment: ComponentCallbacks
) : Function0<SearchUseCase> {
    override fun invoke(): SearchUseCase {
        return fragment.getKoin().get() as SearchUseCase
    }
}
