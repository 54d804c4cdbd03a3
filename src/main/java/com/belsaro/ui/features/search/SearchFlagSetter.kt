/*
 * Stores the received boolean in the fragment's pendingLayout property.
 */
package com.belsaro.ui.features.search

internal class SearchFlagSetter(private val fragment: SearchFragment) : (Boolean) -> Unit {
    override fun invoke(last: Boolean) {
        fragment.pendingLayout = last
    }
}
