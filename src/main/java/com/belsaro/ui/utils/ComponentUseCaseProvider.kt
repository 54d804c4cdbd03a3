/*
 * Supplier that resolves FormSessionUseCase from the given component's Koin container each time it
 * is invoked, so the lookup is deferred until needed.
 */
package com.belsaro.ui.utils

import android.content.ComponentCallbacks
import com.belsaro.ui.global.usecases.FormSessionUseCase
import org.koin.android.ext.android.getKoin

/**
 * Returns [FormSessionUseCase] provided by a [callbacks]
 */
internal class ComponentUseCaseProvider(private val callbacks: ComponentCallbacks) :
    (() -> FormSessionUseCase) {
    override fun invoke(): FormSessionUseCase = callbacks.getKoin().get()
}
