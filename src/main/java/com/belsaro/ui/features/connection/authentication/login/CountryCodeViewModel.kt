/*
 * Turns a list of region codes into sorted CountryCodeItem entries and keeps the current choice in
 * LiveData. The order of the init block matters: phoneNumberUtil must be set before the items are
 * built, and countryCodes before the first selectCountry call.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.ui.global.AppState
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

internal class CountryCodeViewModel(
    val appState: AppState,
    countryCodeList: List<String>,
    initialCountry: String?,
) : ViewModel() {

    private val phoneNumberUtil: PhoneNumberUtil
    val countryCodes: List<CountryCodeItem>
    val selectedCountry: MutableLiveData<CountryCodeItem?>

    init {
        val phoneUtil = PhoneNumberUtil.getInstance()
        phoneNumberUtil = phoneUtil

        val countryCodeItems = countryCodeList.map { createCountryItem(it) }
            .sortedWith(FieldOrderComparator())
        countryCodes = countryCodeItems

        selectedCountry = MutableLiveData()

        val countryCode = initialCountry ?: ""
        // A null or empty initial country falls back to "US", and any value is upper-cased, so
        // "fr" selects the "FR" entry.
        selectCountry(countryCode.ifEmpty { "US" }.uppercase())
    }

    fun selectCountry(countryCode: String) {
        // Matching is exact, so a code not in the list sets the selection to null.
        val selected = countryCodes.firstOrNull { it.code == countryCode }
        selectedCountry.value = selected
    }

    private fun createCountryItem(code: String): CountryCodeItem {
        // libphonenumber returns 0 for a region it does not recognise.
        val dialCode = phoneNumberUtil.getCountryCodeForRegion(code)
        val name = Locale("", code).displayCountry
        return CountryCodeItem(
            name = name,
            dialCode = dialCode,
            code = code
        )
    }
}
