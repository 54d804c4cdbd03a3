/*
 * Supplies an AccountUseCase on demand: invoke resolves it from Koin through the fragment, held as
 * ComponentCallbacks, with no qualifier or parameters.
 */
package com.belsaro.ui.features.intro

import android.content.ComponentCallbacks
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.usecases.AccountUseCase
import org.koin.android.ext.android.get

internal class AccountUseCaseLazy(fragment: BaseFragment): Function0<AccountUseCase> {
    val callbacks: ComponentCallbacks = fragment

    override fun invoke(): AccountUseCase {
        return callbacks.get<AccountUseCase>(null, null)
    }
}
