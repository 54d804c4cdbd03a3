/*
 * Resolves LinkItemReconnectViewModel through Koin's resolveViewModel on each invoke. It uses the
 * ViewModelStore of the owner storeProducer returns at that moment, the fragment's default
 * creation extras and its Koin scope, with no key, qualifier or parameters. The instance is kept
 * in that store, so later lookups against the same store return the same object.
 */
package com.belsaro.ui.features.connection.reconnect

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class ReconnectViewModelLazy(
    val fragment: Fragment,
    val storeProducer: () -> ViewModelStoreOwner,
) : Function0<LinkItemReconnectViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): LinkItemReconnectViewModel {
        val store = storeProducer().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            LinkItemReconnectViewModel::class,
            store,
            null,
            defaultViewModelCreationExtras,
            null,
            scope,
            null,
        )
    }
}
