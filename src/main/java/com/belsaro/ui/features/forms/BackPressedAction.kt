/*
 * Sends a back press through the activity's back dispatcher when invoked; with a null activity
 * nothing happens.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.FragmentActivity

internal class BackPressedAction(private val activity: FragmentActivity?) : () -> Unit {
    override fun invoke() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
