/*
 * Resolves a DocumentPreviewViewModel through Koin and stores it in the view model store of the
 * owner returned by factory, using the fragment's default creation extras and Koin scope.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val factory: () -> ViewModelStoreOwner
) : Function0<DocumentPreviewViewModel> {
    override fun invoke(): DocumentPreviewViewModel {
        // factory is called on each invoke, so the store owner is chosen at resolve time.
        val viewModelStore = this.factory().viewModelStore
        val extras = this.fragment.defaultViewModelCreationExtras
        // No key, qualifier or parameters are given.
        return resolveViewModel(
            DocumentPreviewViewModel::class,
            viewModelStore,
            null,
            extras,
            null,
            this.fragment.getKoinScope(),
            null
        )
    }
}
