/*
 * Function object that sends a back press through the activity's dispatcher, and does nothing when
 * the activity is null.
 */
package com.belsaro.ui.components

import androidx.fragment.app.FragmentActivity

class BackPressHandler(private val activity: FragmentActivity?) : () -> Unit {
    override fun invoke() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
