/*
 * Supplier bound to the payroll providers fragment that resolves the LinkSession from the
 * fragment's Koin container each time it is invoked.
 */
package com.belsaro.ui.utils

import com.belsaro.LinkSession
import com.belsaro.ui.features.search.payrollproviders.PayrollProvidersFragment
import org.koin.android.ext.android.getKoin

/**
 * Returns [LinkSession] provided by a [callbacks]
 */
internal class PayrollConfigProvider(private val callbacks: PayrollProvidersFragment) :
    (() -> com.belsaro.LinkSession) {
    override fun invoke(): com.belsaro.LinkSession = callbacks.getKoin().get()
}
