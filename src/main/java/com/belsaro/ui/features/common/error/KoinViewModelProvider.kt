/*
 * Resolves ErrorDetailsViewModel through Koin against the ViewModelStore of the fragment that
 * storeOwnerProvider returns, taking the creation extras and the Koin scope from fragment itself.
 */
package com.belsaro.ui.features.common.error

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * Koin delegate creation
 *
 * @property fragment
 * @property storeOwnerProvider
 */
internal class KoinViewModelProvider(
    private val fragment: Fragment,
    private val storeOwnerProvider: FragmentProvider
) : () -> ErrorDetailsViewModel {

    /**
     * The opt-in is required because resolveViewModel is marked as a Koin internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ErrorDetailsViewModel {
        return resolveViewModel(
            ErrorDetailsViewModel::class,
            storeOwnerProvider().viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
