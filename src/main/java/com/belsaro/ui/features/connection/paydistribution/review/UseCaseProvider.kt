/*
 * Resolves the SearchUseCase from Koin through the given component on each call, returning the
 * default binding, since no qualifier or parameters are passed.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.ui.global.usecases.SearchUseCase
import org.koin.android.ext.android.getKoin

internal class UseCaseProvider(
    private val callbacks: ComponentCallbacks,
) : Function0<SearchUseCase> {

    override fun invoke(): SearchUseCase {
        val searchUseCase: SearchUseCase = this.callbacks
            .getKoin().get(SearchUseCase::class, null, null)
        return searchUseCase
    }
}
