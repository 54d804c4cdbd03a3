/*
 * Resolves the shared CustomBehaviorViewModel2 through Koin each time it is called. The instance
 * is stored in the ViewModelStore of the fragment returned by ownerProvider, while the creation
 * extras and the Koin scope come from the given fragment.
 */
package com.belsaro.ui.features.search.custombehavior

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class ViewModelProvider(
    private val fragment: Fragment,
    private val ownerProvider: () -> Fragment
) : () -> CustomBehaviorViewModel2 {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): CustomBehaviorViewModel2 {
        // Fragments that resolve against the same owner's store receive the same view model
        // instance.
        return resolveViewModel(
            CustomBehaviorViewModel2::class,
            ownerProvider().viewModelStore,
            null,
            fragment.defaultViewModelCreationExtras,
            null,
            fragment.getKoinScope(),
            null
        )
    }
}
