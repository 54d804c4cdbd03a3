/*
 * Resolves a CountryCodeViewModel through Koin. It is held in the ViewModelStore of the owner that
 * storeOwnerProvider returns, and uses the fragment's default creation extras and Koin scope.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class RequestVerificationViewModelProvider(
    private val fragment: Fragment,
    private val storeOwnerProvider: () -> ViewModelStoreOwner,
) : () -> CountryCodeViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): CountryCodeViewModel {
        // The owner is fetched on each invoke, not when the provider is built.
        val viewModelStore = storeOwnerProvider().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            CountryCodeViewModel::class,
            viewModelStore,
            extras = extras,
            scope = fragment.getKoinScope(),
        )
    }
}
