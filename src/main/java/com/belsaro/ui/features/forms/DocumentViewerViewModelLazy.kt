/*
 * Factory lambda that resolves a DocUploadViewModel through Koin on each call. It uses the store
 * from storeProvider, the fragment's default creation extras and the fragment's Koin scope.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class DocumentViewerViewModelLazy(
    private val fragment: Fragment,
    private val storeProvider: () -> ViewModelStoreOwner
) : kotlin.Function0<com.belsaro.ui.features.forms.DocUploadViewModel> {
    override fun invoke(): com.belsaro.ui.features.forms.DocUploadViewModel {
        // The store is read at call time, so its owner must exist by then. No key, qualifier or
        // parameters are passed, so a store that already holds the model returns it.
        return resolveViewModel(
            com.belsaro.ui.features.forms.DocUploadViewModel::class,
            storeProvider().viewModelStore,
            null,
            fragment.defaultViewModelCreationExtras,
            null,
            fragment.getKoinScope(),
            null
        )
    }
}
