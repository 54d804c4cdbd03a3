/*
 * Supplies a PDViewModel on demand by resolving it through Koin in the fragment's scope, using the
 * fragment's default creation extras.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class ViewModelStoreProvider(
    private val fragment: Fragment,
    private val storeOwnerProvider: () -> ViewModelStoreOwner
) : () -> PDViewModel {
    /**
     * The store owner is looked up on each call, and its ViewModelStore decides where the instance
     * is kept and reused.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PDViewModel = resolveViewModel(
        key = null,
        scope = fragment.getKoinScope(),
        parameters = null,
        qualifier = null,
        vmClass = PDViewModel::class,
        viewModelStore = storeOwnerProvider().viewModelStore,
        extras = fragment.defaultViewModelCreationExtras
    )
}
