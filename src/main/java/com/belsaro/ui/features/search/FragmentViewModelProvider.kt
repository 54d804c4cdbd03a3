/*
 * Resolves SearchViewModel through Koin each time it is invoked. The ViewModelStore comes from
 * whichever owner the producer supplies, which may not be the fragment itself. The creation extras
 * and Koin scope always come from the fragment.
 */
package com.belsaro.ui.features.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class FragmentViewModelProvider(
    private val fragment: Fragment,
    private val storeOwnerProducer: Function0<ViewModelStoreOwner>
) : Function0<SearchViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SearchViewModel {
        val viewModelStore = storeOwnerProducer().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            SearchViewModel::class,
            viewModelStore,
            extras = extras,
            scope = fragment.getKoinScope(),
        )
    }
}
