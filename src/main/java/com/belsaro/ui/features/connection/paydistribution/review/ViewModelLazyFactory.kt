/*
 * Resolves the entire-allocation view model through Koin, using a store owner supplied by a
 * producer together with the fragment's creation extras and Koin scope.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * Resolves the Koin view model for the fragment
 */
internal class ViewModelLazyFactory(val fragment: Fragment, val storeOwnerProducer: () -> ViewModelStoreOwner) : () -> PayDistributionEntireAllocViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PayDistributionEntireAllocViewModel {
        // The owner is taken from the producer at call time, so the store used may differ from the
        // fragment's own.
        val viewModelStore = storeOwnerProducer().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // Resolving against a store that already holds this view model returns that instance, so
        // repeated invokes share one view model per store.
        return resolveViewModel(
            PayDistributionEntireAllocViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = scope,
            parameters = null
        )
    }
}
