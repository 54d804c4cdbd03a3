/*
 * Supplier tied to the payroll providers fragment that looks up FormSessionUseCase in that
 * fragment's Koin container on every call instead of caching it.
 */
package com.belsaro.ui.utils

import com.belsaro.ui.features.search.payrollproviders.PayrollProvidersFragment
import com.belsaro.ui.global.usecases.FormSessionUseCase
import org.koin.android.ext.android.getKoin

/**
 * Returns [FormSessionUseCase] provided by a [callbacks]
 */
internal class PayrollUseCaseProvider(private val callbacks: PayrollProvidersFragment) :
    (() -> FormSessionUseCase) {
    override fun invoke(): FormSessionUseCase = callbacks.getKoin().get()
}
