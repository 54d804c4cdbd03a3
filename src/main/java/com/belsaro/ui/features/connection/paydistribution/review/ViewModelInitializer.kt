/*
 * Produces the PayDistributionViewModel each time it is invoked. The store owner comes from the
 * provider on every call, so an instance already held in that owner's store is returned rather
 * than a new one.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

// Resolves the view model through Koin from the owner's store and the fragment's creation extras
internal class ViewModelInitializer(
    private val fragment: Fragment,
    private val storeOwnerProvider: () -> ViewModelStoreOwner,
) : () -> PayDistributionViewModel {
    /**
     * No qualifier or parameters are passed, so the unqualified definition is resolved in the
     * fragment's Koin scope without arguments.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PayDistributionViewModel =
        resolveViewModel(
            PayDistributionViewModel::class,
            storeOwnerProvider().viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null,
        )
}
