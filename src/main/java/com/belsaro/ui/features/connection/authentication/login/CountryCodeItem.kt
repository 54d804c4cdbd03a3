/*
 * Holds a country's display name, numeric dialing code and region code.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class CountryCodeItem(
    val name: String,
    val dialCode: Int,
    val code: String
)
