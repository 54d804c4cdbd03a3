/*
 * Creates a LinkItemErrorViewModel through Koin on demand. Each call takes the view model store
 * from whatever owner the provider returns, and resolves the view model with the fragment's
 * creation extras and Koin scope.
 */
package com.belsaro.ui.features.connection.error

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class FragmentViewModelFactory<T : Fragment>(
    private val fragment: T,
    private val storeOwnerProvider: () -> ViewModelStoreOwner
) : () -> LinkItemErrorViewModel {

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @OptIn(KoinInternalApi::class)
    override fun invoke(): LinkItemErrorViewModel {
        // The provider is called again on each invoke, so the store used can belong to an owner
        // other than the fragment.
        val viewModelStore = storeOwnerProvider().viewModelStore
        return resolveViewModel(
            vmClass = LinkItemErrorViewModel::class,
            viewModelStore = viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
        )
    }
}
