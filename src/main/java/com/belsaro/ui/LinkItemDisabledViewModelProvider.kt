/*
 * Acts as a factory that resolves LinkItemRedirectViewModel through Koin. The ViewModelStore comes
 * from the fragment returned by storeOwnerProvider, while creation extras and the Koin scope come
 * from the given fragment. The store owner therefore decides which instance is reused and how long
 * it lives.
 */
package com.belsaro.ui

import androidx.fragment.app.Fragment
import com.belsaro.ui.features.search.linkitemdisabled.LinkItemRedirectViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class LinkItemDisabledViewModelProvider(private val fragment: Fragment, private val storeOwnerProvider: () -> Fragment) : () -> LinkItemRedirectViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): LinkItemRedirectViewModel {
        val viewModelStore = storeOwnerProvider().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(LinkItemRedirectViewModel::class, viewModelStore, extras = defaultViewModelCreationExtras, qualifier = null, scope = scope, parameters = null)
    }
}
