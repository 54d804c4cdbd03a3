/*
 * Supplier that resolves the shared AppState from the fragment's Koin container on each invocation
 * instead of keeping a reference.
 */
package com.belsaro.ui.utils

import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoin

/**
 * Returns [AppState] provided by a [callbacks]
 */
internal class FragmentAppStateProvider(private val callbacks: BaseFragment) :
    (() -> AppState) {
    override fun invoke(): AppState = callbacks.getKoin().get()
}
