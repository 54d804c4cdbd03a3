/*
 * Resolves FormFilesViewModel through Koin on each invocation. It uses the view model store of the
 * owner returned by storeOwnerProvider, along with the fragment's default creation extras and Koin
 * scope.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class FormsViewModelProvider(
    val fragment: Fragment,
    val storeOwnerProvider: () -> ViewModelStoreOwner
) : () -> FormFilesViewModel {
    override fun invoke(): FormFilesViewModel {
        // No key, qualifier or parameters are given, so callers sharing the same store get the
        // same instance.
        return resolveViewModel(
            vmClass = FormFilesViewModel::class,
            viewModelStore = storeOwnerProvider().viewModelStore,
            key = null,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
