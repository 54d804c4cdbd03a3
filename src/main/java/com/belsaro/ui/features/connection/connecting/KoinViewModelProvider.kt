/*
 * Resolves the connecting view model through Koin. It uses the store of a separately supplied
 * owner, together with the fragment's creation extras and Koin scope, and passes no qualifier or
 * parameters.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class KoinViewModelProvider(private val fragment: Fragment, private val viewModelStoreOwnerProvider: () -> ViewModelStoreOwner) : () -> ConnectingViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ConnectingViewModel {
        // The owner is fetched on each call, and callers that share one store get one instance.
        val viewModelStore = viewModelStoreOwnerProvider().viewModelStore
        return resolveViewModel(
            ConnectingViewModel::class,
            viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
