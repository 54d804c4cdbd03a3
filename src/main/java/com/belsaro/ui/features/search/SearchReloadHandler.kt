/*
 * When the flag is true, runs the item view model's reload inside launchSafely; false does
 * nothing.
 */
package com.belsaro.ui.features.search

internal class SearchReloadHandler(private val fragment: SearchFragment) : (Boolean?) -> Unit {
  override fun invoke(shouldReload: Boolean?) {
    if (shouldReload!!) {
      val viewModel = fragment.itemViewModel.value
      viewModel.launchSafely { viewModel.reload() }
    }
  }
}
