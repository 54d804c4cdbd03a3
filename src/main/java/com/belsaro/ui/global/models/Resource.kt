/*
 * A UiString backed by a string resource id plus format arguments, which are empty by default.
 */
package com.belsaro.ui.global.models

import androidx.annotation.StringRes

data class Resource(
    @StringRes val resId: Int,
    val args: List<Any> = emptyList(),
) : UiString()
