/*
 * Resolves LinkItemAlreadySuccessViewModel through Koin for a fragment. It uses the store owner
 * from storeProducer, the fragment's default creation extras and its Koin scope, with no qualifier
 * or parameters. Because storeProducer is called on every invoke, the owner is looked up at
 * resolution time.
 */
package com.belsaro.ui.features.connection.connected

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class ViewModelLazyLambda(
    private val fragment: Fragment,
    private val storeProducer: () -> ViewModelStoreOwner,
) : () -> LinkItemAlreadySuccessViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): LinkItemAlreadySuccessViewModel {
        val viewModelStore = storeProducer().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // The view model is resolved against viewModelStore, so repeated calls with the same owner
        // yield the instance already held there.
        return resolveViewModel(
            LinkItemAlreadySuccessViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = scope,
            parameters = null,
        )
    }
}
