/*
 * Resolves MfaViewModel through Koin. The store comes from the owner that ownerProvider returns,
 * while the creation extras and Koin scope come from the fragment. Calls against the same owner's
 * store get the same instance, and the extras let the SavedStateHandle see the fragment's
 * arguments.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class MfaViewModelProvider(
    private val fragment: Fragment,
    private val ownerProvider: Function0<Fragment>
) : Function0<MfaViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): MfaViewModel {
        // The cast throws if the provided owner is not a ViewModelStoreOwner.
        val store = (ownerProvider() as ViewModelStoreOwner).viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            MfaViewModel::class,
            store,
            extras = extras,
            qualifier = null,
            scope = scope,
            parameters = null
        )
    }
}
