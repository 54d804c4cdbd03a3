/*
 * Supplies FormViewModel on demand. Each call takes the store from storeProducer and the creation
 * extras and Koin scope from the fragment, then resolves the view model with no qualifier or
 * parameters.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/** Resolves [FormViewModel] through Koin in the store of the owner given by [storeProducer]. */
@OptIn(KoinInternalApi::class)
internal class FormFragmentViewModelFactory(
    private val fragment: Fragment,
    private val storeProducer: () -> ViewModelStoreOwner,
) : () -> FormViewModel {
    override fun invoke(): FormViewModel {
        // storeProducer is called on each invoke, so the owner is chosen when the view model is
        // resolved, not at construction.
        val viewModelStore = storeProducer().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            FormViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = scope,
            parameters = null,
        )
    }
}
