/*
 * Forwards each clicked AccountItem to the fragment's onLinkItemClicked handler.
 */
package com.belsaro.ui.features.search

internal class SearchItemClickRef(private val fragment: SearchFragment) : (AccountItem) -> Unit {
    override fun invoke(item: AccountItem) {
        fragment.onLinkItemClicked(item)
    }
}
