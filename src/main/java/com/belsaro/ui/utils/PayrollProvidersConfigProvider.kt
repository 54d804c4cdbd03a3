/*
 * Supplier tied to the payroll providers fragment that looks up the LinkSession in that fragment's
 * Koin container on every call instead of caching it.
 */
package com.belsaro.ui.utils

import com.belsaro.LinkSession
import com.belsaro.ui.features.search.payrollproviders.PayrollProvidersFragment
import org.koin.android.ext.android.getKoin

/**
 * Returns [LinkSession] provided by a [callbacks]
 */
internal class PayrollProvidersConfigProvider(private val callbacks: PayrollProvidersFragment) :
    (() -> com.belsaro.LinkSession) {
    override fun invoke(): com.belsaro.LinkSession = callbacks.getKoin().get()
}
