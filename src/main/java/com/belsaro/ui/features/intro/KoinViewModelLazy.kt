/*
 * Resolves an IntroViewModel through Koin each time it is invoked, so an instance can act as a
 * lazy initializer. The ViewModelStore comes from the supplied producer, while the creation extras
 * and the Koin scope come from the fragment.
 */
package com.belsaro.ui.features.intro

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class KoinViewModelLazy(
  val fragment: Fragment,
  val storeProducer: FragmentSupplierAlt
) : Function0<IntroViewModel> {
  @OptIn(KoinInternalApi::class)
  override operator fun invoke(): IntroViewModel {
    // The cast throws ClassCastException if the producer's result is not a ViewModelStoreOwner.
    val storeOwner = storeProducer() as ViewModelStoreOwner
    val store = storeOwner.viewModelStore
    val extras = fragment.defaultViewModelCreationExtras
    val scope = fragment.getKoinScope()
    return resolveViewModel(
        IntroViewModel::class,
        store,
        extras = extras,
        qualifier = null,
        scope = scope,
        parameters = null
      )
  }
}
