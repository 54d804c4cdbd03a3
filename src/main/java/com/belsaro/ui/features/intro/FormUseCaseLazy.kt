/*
 * Supplies a FormSessionUseCase on demand: each invoke call resolves it from Koin through the
 * fragment, stored as ComponentCallbacks, passing no qualifier or parameters.
 */
package com.belsaro.ui.features.intro

import android.content.ComponentCallbacks
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.usecases.FormSessionUseCase
import org.koin.android.ext.android.get

internal class FormUseCaseLazy(fragment: BaseFragment): Function0<FormSessionUseCase> {
    val callbacks: ComponentCallbacks = fragment

    override fun invoke(): FormSessionUseCase {
        return callbacks.get<FormSessionUseCase>(null, null)
    }
}
