package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks

import com.belsaro.ui.global.AppState

class GlobalDependencyProvider(private val callbacks: ComponentCallbacks) : Function0<AppState> {
    /**
     * Resolves AppState from Koin on each call, with no qualifier or parameters.
     */
    override fun invoke(): AppState =
        org.koin.android.ext.android.a.a(callbacks).e(AppState::class, null, null)
}
