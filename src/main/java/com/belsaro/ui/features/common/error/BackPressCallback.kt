/*
 * Observer for an Event<Boolean>: when consume() returns true, the fragment's activity runs its
 * back-press dispatch; any other result does nothing.
 */
package com.belsaro.ui.features.common.error

import com.belsaro.ui.utils.Event

internal class BackPressCallback(private val fragment: ErrorFragment) : (Event<Boolean>) -> Unit {
    override fun invoke(event: Event<Boolean>) {
        when (event.consume()) {
            true -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> {}
        }
    }
}
