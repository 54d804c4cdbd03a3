/*
 * Callback that passes the stored ResultItem's inner item to the adapter's onSearchResultClicked.
 */
package com.belsaro.ui.features.search

internal class ItemSelectAction(private val owner: SearchResultsAdapter, private val item: ResultItem) : () -> Unit {
  override fun invoke() {
    owner.onSearchResultClicked(item.item)
  }
}
