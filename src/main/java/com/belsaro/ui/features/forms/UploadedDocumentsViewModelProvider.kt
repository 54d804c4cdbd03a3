/*
 * Resolves UploadPreviewViewModel through Koin on each call. It uses the view model store of the
 * owner given by storeOwnerProvider, with the fragment's default extras and Koin scope.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class UploadedDocumentsViewModelProvider(
    val fragment: Fragment,
    val storeOwnerProvider: () -> ViewModelStoreOwner
) : () -> UploadPreviewViewModel {
    override fun invoke(): UploadPreviewViewModel {
        // With no key, qualifier or parameters, callers that share a store receive the same
        // instance.
        return resolveViewModel(
            vmClass = UploadPreviewViewModel::class,
            viewModelStore = storeOwnerProvider().viewModelStore,
            key = null,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
