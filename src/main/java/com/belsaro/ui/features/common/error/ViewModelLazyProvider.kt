/*
 * Resolves ErrorViewModel through Koin for a fragment, using the store of the given owner and the
 * fragment's creation extras and Koin scope, with no qualifier or parameters. Because the store
 * keeps the instance it creates, repeated calls for the same owner return the same view model
 * until that store is cleared.
 */
package com.belsaro.ui.features.common.error

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class ViewModelLazyProvider(
    private val fragment: Fragment,
    private val storeOwnerProvider: () -> ViewModelStoreOwner,
) : () -> ErrorViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ErrorViewModel {
        val viewModelStore = storeOwnerProvider().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            ErrorViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = scope,
            parameters = null,
        )
    }
}
