/*
 * Looks up FormSessionUseCase in the Koin scope of the given component callbacks on each
 * invocation, with no qualifier or parameters.
 */
package com.belsaro.ui.features.forms

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.belsaro.ui.global.usecases.FormSessionUseCase
import org.koin.android.ext.android.getKoinScope

@OptIn(KoinInternalApi::class)
internal class KoinUseCaseProvider(
    val callbacks: ComponentCallbacks
) : () -> FormSessionUseCase {
    override fun invoke(): FormSessionUseCase {
        return callbacks.getKoinScope().get(FormSessionUseCase::class, null, null)
    }
}
