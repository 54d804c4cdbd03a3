/*
 * Handles a picked country by storing its code in app state and publishing it as the selected
 * country, then going back.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class CountrySelectedHandler(
    val fragment: CountryListFragment,
) : (CountryCodeItem) -> Unit {

    override fun invoke(item: CountryCodeItem) {
        val viewModel = fragment.viewModel
        val appState = viewModel.appState
        appState.countryCode = item.code
        viewModel.selectedCountry.value = item
        // The back press comes after both updates, so both are set before the list closes.
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
