/*
 * Turns a clicked DataPartner into a connection through the fragment's searchViewModel, then
 * passes it to onLinkItemClicked with false.
 */
package com.belsaro.ui.features.search

import com.belsaro.data.network.responses.ListResponse

internal class LinkItemClickHandler(private val fragment: SearchFragment) :
    (ListResponse.DataPartner) -> Unit {
  override fun invoke(linkItem: ListResponse.DataPartner) {
    fragment.onLinkItemClicked(
      fragment.searchViewModel.linkItemToConnection(linkItem),
      false
    )
  }
}
