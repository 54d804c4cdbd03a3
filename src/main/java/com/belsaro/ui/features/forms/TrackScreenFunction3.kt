/*
 * Turns this view model's trackScreen into a no-argument function bound to this instance.
 */
package com.belsaro.ui.features.forms

internal fun FormFilesViewModel.TrackScreenFunction3(): () -> Unit {
    return this::trackScreen
}
