/*
 * Provider that resolves a SearchUseCase from Koin through the given component callbacks, doing
 * the lookup again on every call.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.ui.global.usecases.SearchUseCase
import org.koin.android.ext.android.get

internal class UseCaseInjector(private val callbacks: ComponentCallbacks) : () -> SearchUseCase {
    override fun invoke(): SearchUseCase {
        return callbacks.get()
    }
}
