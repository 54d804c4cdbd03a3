package com.belsaro.ui.features.common.error

import com.belsaro.ui.utils.Event
import com.belsaro.ui.utils.FragmentUtils

/** Closes the link flow when the event is set */
internal class ErrorNotifier(private val fragment: ErrorFragment) : (Event<Boolean>) -> Unit {
    override fun invoke(event: Event<Boolean>) {
        // Only a true result closes the link flow; any other result is ignored.
        when (event.consume()) {
            true ->
                with(FragmentUtils) { fragment.closeLinkWithResult("x") }
            else -> {}
        }
    }
}
