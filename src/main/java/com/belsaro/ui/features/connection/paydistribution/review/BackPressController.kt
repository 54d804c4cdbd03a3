package com.belsaro.ui.features.connection.paydistribution.review

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Blocks the system back press for a fragment while back is disabled. The callback is tied to the
 * fragment's lifecycle, so it goes away with the fragment.
 */
internal class BackPressController(private val fragment: Fragment) {
    private val blockingCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = Unit
    }
    private var registered = false

    fun setBackEnabled(enabled: Boolean) {
        if (!registered) {
            registered = true
            fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment, blockingCallback)
        }
        blockingCallback.isEnabled = !enabled
    }
}
