/*
 * Immutable display data for a type indication chip: its text, plus text colour, chip background
 * and gradient background held as Ints.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.global.models.UiString

data class TypeIndicationViewModel(
    val text: UiString,
    val textColor: Int,
    val chipBackground: Int,
    val gradientBackground: Int,
)
