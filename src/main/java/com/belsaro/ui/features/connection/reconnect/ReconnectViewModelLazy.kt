package com.belsaro.ui.features.connection.reconnect

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ReconnectViewModelLazy(
    val fragment: Fragment,
    val storeProducer: () -> ViewModelStoreOwner,
) : Function0<LinkItemReconnectViewModel> {
    /**
     * The ViewModelStore comes from storeProducer, and the fragment lazy calls this at most once.
     */
    override fun invoke(): LinkItemReconnectViewModel {
        val store = storeProducer().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = org.koin.android.ext.android.a.a(fragment)
        return org.koin.androidx.viewmodel.a.b(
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
