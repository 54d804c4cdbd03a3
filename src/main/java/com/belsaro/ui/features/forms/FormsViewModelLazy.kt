/*
 * Factory lambda that resolves a FormViewModel2 through Koin whenever invoked. It draws on the
 * view-model store that storeProvider yields, plus the fragment's scope and creation extras.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class FormsViewModelLazy(
    private val fragment: Fragment,
    private val storeProvider: () -> ViewModelStoreOwner
) : kotlin.Function0<com.belsaro.ui.features.forms.FormViewModel2> {
    override fun invoke(): com.belsaro.ui.features.forms.FormViewModel2 {
        // Because storeProvider runs inside invoke, the choice of owner is made on first use. The
        // three nulls leave key, qualifier and parameters unset.
        return resolveViewModel(
            com.belsaro.ui.features.forms.FormViewModel2::class,
            storeProvider().viewModelStore,
            null,
            fragment.defaultViewModelCreationExtras,
            null,
            fragment.getKoinScope(),
            null
        )
    }
}
