/*
 * Turns this controller's popBackStack into a no-argument action bound to this instance.
 */
package com.belsaro.ui.features.forms

import androidx.navigation.NavController

internal fun NavController.PopBackStackFunction(): () -> Unit {
    return this::popBackStack
}
