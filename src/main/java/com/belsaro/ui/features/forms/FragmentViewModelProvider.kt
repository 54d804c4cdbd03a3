/*
 * Supplies FormViewModel3 through Koin. The store owner is looked up on each call, and creation
 * extras and the Koin scope come from the fragment.
 */
package com.belsaro.ui.features.forms

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
internal class FragmentViewModelProvider(
    private val fragment: Fragment,
    private val viewModelStoreOwnerProvider: () -> ViewModelStoreOwner,
) : () -> FormViewModel3 {
    override fun invoke(): FormViewModel3 {
        // The owner provider is called only when a view model is requested, not when this object
        // is built.
        val vmStore: ViewModelStore = viewModelStoreOwnerProvider().viewModelStore
        val defaultExtras: CreationExtras = fragment.defaultViewModelCreationExtras

        return resolveViewModel(
            FormViewModel3::class,
            vmStore,
            null,
            defaultExtras,
            null,
            fragment.getKoinScope(),
            null,
        )
    }
}
