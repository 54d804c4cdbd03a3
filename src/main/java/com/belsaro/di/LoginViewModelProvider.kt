/*
 * Builds a CountryCodeViewModel from the scope's AppState, the country code list in a string-array
 * resource, and the telephony network's country ISO code.
 */
package com.belsaro.di

import android.content.Context
import android.telephony.TelephonyManager
import com.belsaro.BelsaroLayoutIds
import com.belsaro.ui.features.connection.authentication.login.CountryCodeViewModel
import com.belsaro.ui.global.AppState
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelProvider : Function2<Scope, ParametersHolder, CountryCodeViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CountryCodeViewModel {
        val appState = scope.get<AppState>()
        // getStringArray throws if the id is not a string-array resource; the array is copied into
        // a List.
        val layoutId = scope.androidContext().resources.getStringArray(BelsaroLayoutIds.layoutId).toList()
        val telephonyManager =
            scope.androidContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // This is the country of the registered network, not of the SIM.
        val networkCountryISO = telephonyManager.networkCountryIso
        return CountryCodeViewModel(
            appState = appState,
            countryCodeList = layoutId,
            initialCountry = networkCountryISO
        )
    }
}
