/*
 * Resolves a ReviewViewModel through Koin. It uses the ViewModelStore of the owner returned by
 * ownerProducer, together with the fragment's default creation extras and Koin scope.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

internal class ReviewViewModelProvider(
    private val fragment: Fragment,
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ReviewViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ReviewViewModel {
        // The owner decides the view model's lifetime and sharing: callers that pass the same
        // owner get the same instance back.
        val viewModelStore = ownerProducer().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            ReviewViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = scope,
            parameters = null,
        )
    }
}
