/*
 * Produces the EmploymentHistoryIntroViewModel on demand by asking Koin to resolve it in the store
 * of the owner that the supplier returns. It uses the fragment's default creation extras and Koin
 * scope.
 */
package com.belsaro.ui.features.intro

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class ViewModelLazyFactory(
    val fragment: Fragment,
    fragmentSupplier: FragmentSupplier
): Function0<EmploymentHistoryIntroViewModel> {
    val storeProducer: Function0<ViewModelStoreOwner> = fragmentSupplier

    @OptIn(KoinInternalApi::class)
    override fun invoke(): EmploymentHistoryIntroViewModel {
        // The store owner is fetched inside invoke, so it is read only when the view model is
        // requested, not at construction.
        val storeOwner = storeProducer()
        return resolveViewModel(
            EmploymentHistoryIntroViewModel::class,
            storeOwner.viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
