/*
 * Function object that forwards each search text unchanged to the fragment's debounceSearch.
 */
package com.belsaro.ui.features.search

internal class DebounceSearchReference(
    private val fragment: SearchFragment,
) : (String) -> Unit {

    override fun invoke(searchText: String) {
       fragment.debounceSearch(searchText)
    }
}
