/*
 * Resolves the UserProfileViewModel through Koin on invoke. The instance is placed in the view
 * model store of the fragment that storeProvider returns. It is built with the creation extras and
 * Koin scope of the fragment passed in, with no qualifier and no parameters.
 */
package com.belsaro.ui.features.userprofile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import kotlin.jvm.internal.Lambda

internal class UserProfileViewModelProvider(
    private val fragment: Fragment,
    private val storeProvider: FragmentProvider
) : Lambda<UserProfileViewModel>(0), Function0<UserProfileViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): UserProfileViewModel {
        // Every Fragment implements ViewModelStoreOwner, so this cast holds for whatever fragment
        // storeProvider returns.
        val viewModelStore = (this.storeProvider.invoke() as ViewModelStoreOwner).viewModelStore
        val creationExtras = fragment.defaultViewModelCreationExtras
        val scope = this.fragment.getKoinScope()
        // The view model is kept in that store, so later invokes against the same store return the
        // existing instance instead of creating a new one.
        return resolveViewModel(
            UserProfileViewModel::class,
            viewModelStore,
            extras = creationExtras,
            qualifier = null,
            scope = scope,
            parameters = null
        )
    }
}
