/*
 * Resolves PayDistributionViewModel2 through Koin's resolveViewModel. It uses the ViewModelStore
 * of whatever owner storeProducer returns at call time, the fragment's default creation extras and
 * its Koin scope, and leaves key, qualifier and parameters null. The instance lives in that store,
 * so later calls against the same owner get the same view model back.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class ReviewViewModelLazy(
    val fragment: Fragment,
    val storeProducer: () -> ViewModelStoreOwner,
) : Function0<PayDistributionViewModel2> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PayDistributionViewModel2 {
        val store = storeProducer().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            PayDistributionViewModel2::class,
            store,
            null,
            defaultViewModelCreationExtras,
            null,
            scope,
            null,
        )
    }
}
