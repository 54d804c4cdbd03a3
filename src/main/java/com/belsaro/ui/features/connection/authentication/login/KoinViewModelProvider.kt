/*
 * Obtains a LoginViewModel through Koin. The creation extras and the Koin scope come from the
 * fragment, while the ViewModelStore comes from the owner that storeProvider yields.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

private class KoinViewModelProvider(
    private val fragment: Fragment,
    private val storeProvider: Function0<ViewModelStoreOwner>,
) : Function0<LoginViewModel> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): LoginViewModel {
        val viewModelStore = storeProvider().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // Because the instance lives in that store, repeated calls against the same owner return
        // the existing view model rather than a new one.
        return resolveViewModel(
            LoginViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = scope,
            parameters = null,
        )
    }
}
